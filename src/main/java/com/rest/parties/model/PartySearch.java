/*
 * Bean holding only a party id and a name.
 */
package com.rest.parties.model;

public class PartySearch {
	
	private String partyId;
	private String name;
	
	public PartySearch(){}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
