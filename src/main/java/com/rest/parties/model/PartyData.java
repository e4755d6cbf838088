/*
 * Flat summary of a party, with the name parts at top level beside fullname and the email as a
 * plain string. getSummaryByPartyId returns it, and updateParty takes it back.
 */
package com.rest.parties.model;

public class PartyData {
	
	private String partyId;
	private String role;
	private Boolean isPerson;
	private String fullname;
	/**
	 * The summary test shows these need not match the saved parts. A party saved with given "",
	 * middle null and family "Smith" reads back with given "Smith", middle "" and family null.
	 */
	private String given;
	private String middle;
	private String family;
	private String email;
	
	public PartyData(){}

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

	public String getGiven() {
		return given;
	}

	public void setGiven(String given) {
		this.given = given;
	}

	public String getMiddle() {
		return middle;
	}

	public void setMiddle(String middle) {
		this.middle = middle;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
