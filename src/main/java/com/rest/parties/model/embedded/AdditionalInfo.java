/*
 * Carries extra descriptive data for a party. It mixes personal fields, such as nationality and
 * education, with business fields, such as establishment date, license, type and revenue. Each
 * field is written by the full constructor or by its setter and is returned exactly as stored,
 * with no validation or conversion.
 */
package com.rest.parties.model.embedded;

import java.util.Date;

public class AdditionalInfo {
	
	private String nationality;
	private String education;
	/**
	 * The setter and the constructor keep the caller's Date object itself, so changing that Date
	 * later also changes what the getter returns.
	 */
	private Date date_of_establishment;
	private String federal_identication;
	/**
	 * This is a primitive, so a no-argument instance reports 0, and an unset count cannot be told
	 * apart from a real zero.
	 */
	private int number_of_employess;
	private String revenue;
	private String business_license;
	private String business_type;
	/**
	 * Unlike the employee count, this is boxed, so it can hold null for "not set" as well as true
	 * or false. Unboxing a null result into a boolean would throw.
	 */
	private Boolean is_1099_reportable;
	
	public AdditionalInfo(){
		
	}

	public AdditionalInfo(String nationality, String education, Date date_of_establishment,
			String federal_identication, int number_of_employess, String revenue, String business_license,
			String business_type, Boolean is_1099_reportable) {
		super();
		this.nationality = nationality;
		this.education = education;
		this.date_of_establishment = date_of_establishment;
		this.federal_identication = federal_identication;
		this.number_of_employess = number_of_employess;
		this.revenue = revenue;
		this.business_license = business_license;
		this.business_type = business_type;
		this.is_1099_reportable = is_1099_reportable;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public Date getDate_of_establishment() {
		return date_of_establishment;
	}

	public void setDate_of_establishment(Date date_of_establishment) {
		this.date_of_establishment = date_of_establishment;
	}

	public String getFederal_identication() {
		return federal_identication;
	}

	public void setFederal_identication(String federal_identication) {
		this.federal_identication = federal_identication;
	}

	public int getNumber_of_employess() {
		return number_of_employess;
	}

	public void setNumber_of_employess(int number_of_employess) {
		this.number_of_employess = number_of_employess;
	}

	public String getRevenue() {
		return revenue;
	}

	public void setRevenue(String revenue) {
		this.revenue = revenue;
	}

	public String getBusiness_license() {
		return business_license;
	}

	public void setBusiness_license(String business_license) {
		this.business_license = business_license;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public Boolean getIs_1099_reportable() {
		return is_1099_reportable;
	}

	public void setIs_1099_reportable(Boolean is_1099_reportable) {
		this.is_1099_reportable = is_1099_reportable;
	}

}
