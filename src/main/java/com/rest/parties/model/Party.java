/*
 * Full party model posted when a party is saved. The name and external id travel nested in
 * details, while the summary form of a party is the flat PartyData.
 */
package com.rest.parties.model;

import com.rest.parties.model.embedded.Email;
import com.rest.parties.model.embedded.PartyDetails;

public class Party {
	
	private String partyId;
	private String role;
	private Boolean isPerson;
	/**
	 * The party tests expect the given, middle and family names joined by single spaces, with
	 * missing parts dropped. For example, "Ivy" and "Insured" with no middle name give "Ivy
	 * Insured".
	 */
	private String fullname;
	private PartyDetails details;
	private Email email;
	/**
	 * The two-argument syncParty is expected to set this on the stored party, as the sync test
	 * checks with "Sammy".
	 */
	private String also_known_as;
	
	public Party(){}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Boolean getIsPerson() {
		return isPerson;
	}

	public void setIsPerson(Boolean isPerson) {
		this.isPerson = isPerson;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public PartyDetails getDetails() {
		return details;
	}

	public void setDetails(PartyDetails details) {
		this.details = details;
	}

	public Email getEmail() {
		return email;
	}

	public void setEmail(Email email) {
		this.email = email;
	}

	public String getAlso_known_as() {
		return also_known_as;
	}

	public void setAlso_known_as(String also_known_as) {
		this.also_known_as = also_known_as;
	}

}
