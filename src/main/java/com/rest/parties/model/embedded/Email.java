/*
 * Holds a primary and an alternate email address as plain strings; the no-argument constructor
 * leaves both null.
 */
package com.rest.parties.model.embedded;

public class Email {
	
	private String primary;
	private String alternate;
	
	public Email(){
		
	}
	
	public Email(String primary, String alternate) {
		super();
		this.primary = primary;
		this.alternate = alternate;
	}

	public String getPrimary() {
		return primary;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public String getAlternate() {
		return alternate;
	}

	public void setAlternate(String alternate) {
		this.alternate = alternate;
	}

}
