/*
 * Bean for one postal address of a party, sent when an address is saved and returned by the
 * address lookups.
 */
package com.rest.parties.model;

public class Address {
	
	private String addressId;
	/**
	 * Kept as a String, although lookups by sequence take an int. The party tests expect "1" for a
	 * party's first address and "2" for its second.
	 */
	private String addressSequence;
	private String addressType;
	private String addressLine1;
	/**
	 * The party tests show that a line saved as null reads back as "" through the sequence lookup
	 * but as null through the type lookup. Callers should handle both.
	 */
	private String addressLine2;
	private String city;
	private String state;
	private String country;
	private String postal;
	
	public Address(){}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressSequence() {
		return addressSequence;
	}

	public void setAddressSequence(String addressSequence) {
		this.addressSequence = addressSequence;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPostal() {
		return postal;
	}

	public void setPostal(String postal) {
		this.postal = postal;
	}

}
