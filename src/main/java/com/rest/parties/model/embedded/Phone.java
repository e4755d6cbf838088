/*
 * Holds a primary and an alternate phone number as plain strings, set through the constructor or
 * the setters; the no-argument constructor leaves both null.
 */
package com.rest.parties.model.embedded;

public class Phone {
	
	private String primary;
	private String alternate;
	
	public Phone(){
		
	}
	
	public Phone(String primary, String alternate) {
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
