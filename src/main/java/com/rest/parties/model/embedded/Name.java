/*
 * Bean for the three parts of a name, nested in a party's details. A party saved by external id
 * may set only given.
 */
package com.rest.parties.model.embedded;

public class Name {
	
	private String given;
	private String middle;
	private String family;
	
	public Name(){}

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

}
