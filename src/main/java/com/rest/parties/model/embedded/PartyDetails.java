/*
 * Groups a party's personal details: a Name, age and birth date, identity and license strings,
 * marital status and an external id, plus nested Employment and AdditionalInfo objects. Values
 * come in through the eleven-argument constructor or the setters and go out unchanged through the
 * getters. Nothing here checks the fields against one another.
 */
package com.rest.parties.model.embedded;

import java.util.Date;

public class PartyDetails {
	
	private Name name;
	/**
	 * Stored separately from date_of_birth and never derived from it here, so the two can
	 * disagree; a no-argument instance has age 0.
	 */
	private int age;
	/**
	 * Kept by reference, as in AdditionalInfo, so later changes to the passed Date show through
	 * the getter.
	 */
	private Date date_of_birth;
	
	private String gender;
	private String social_security;
	private String driver_license;
	private String license_state;
	private String marital_status ;
	private String external_id;
	
	/**
	 * The nested Employment and AdditionalInfo objects are held by reference and stay null until
	 * set, so callers must check for null before reading their fields.
	 */
	private Employment employment;
	
	private AdditionalInfo additional_info;
	
	public PartyDetails(){
		
	}

	public PartyDetails(Name name, int age, Date date_of_birth, String gender, String social_security,
			String driver_license, String license_state, String marital_status, String external_id,
			Employment employment, AdditionalInfo additional_info) {
		super();
		this.name = name;
		this.age = age;
		this.date_of_birth = date_of_birth;
		this.gender = gender;
		this.social_security = social_security;
		this.driver_license = driver_license;
		this.license_state = license_state;
		this.marital_status = marital_status;
		this.external_id = external_id;
		this.employment = employment;
		this.additional_info = additional_info;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public Date getDate_of_birth() {
		return date_of_birth;
	}

	public void setDate_of_birth(Date date_of_birth) {
		this.date_of_birth = date_of_birth;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSocial_security() {
		return social_security;
	}

	public void setSocial_security(String social_security) {
		this.social_security = social_security;
	}

	public String getDriver_license() {
		return driver_license;
	}

	public void setDriver_license(String driver_license) {
		this.driver_license = driver_license;
	}

	public String getLicense_state() {
		return license_state;
	}

	public void setLicense_state(String license_state) {
		this.license_state = license_state;
	}

	public String getMarital_status() {
		return marital_status;
	}

	public void setMarital_status(String marital_status) {
		this.marital_status = marital_status;
	}

	public String getExternal_id() {
		return external_id;
	}

	public void setExternal_id(String external_id) {
		this.external_id = external_id;
	}

	public Employment getEmployment() {
		return employment;
	}

	public void setEmployment(Employment employment) {
		this.employment = employment;
	}

	public AdditionalInfo getAdditional_info() {
		return additional_info;
	}

	public void setAdditional_info(AdditionalInfo additional_info) {
		this.additional_info = additional_info;
	}

}
