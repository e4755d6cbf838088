/*
 * Bean for a reference that ties a party to another record by number, type and role.
 */
package com.rest.parties.model;

public class Reference {
	
	private String referenceId;
	/**
	 * This is what the summary search by reference matches, such as "CLM-11" in the party tests. A
	 * single reference is instead looked up by key, type and role.
	 */
	private String number;
	private String type;
	private String role;
	/**
	 * A Short here, while Address keeps its sequence as a String.
	 */
	private Short addressSequence;
	
	public Reference(){}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Short getAddressSequence() {
		return addressSequence;
	}

	public void setAddressSequence(Short addressSequence) {
		this.addressSequence = addressSequence;
	}

}
