/*
 * Holds one relationship from a party to another party: the related party's id and name, the kind
 * of relation, the role it is related as, and an optional list of links. Values are set through
 * the constructors or setters and read back through the getters, and no value is checked.
 */
package com.rest.parties.model;

import com.rest.core.model.Link;

import java.util.List;

public class PartyRelation {
	
	private String relatedPartyId;
	private String relatedPartyName;
	private String relation;
	private String relatedAs;
	
	/**
	 * Stays null until setLinks is called, because neither constructor sets it.
	 */
	private List<Link> links;
	
	public PartyRelation(){}
	
	public PartyRelation(String relatedPartyId, String relatedPartyName, String relation,String relatedAs) {
		super();
		this.relatedPartyId = relatedPartyId;
		this.relatedPartyName = relatedPartyName;
		this.relation = relation;
		this.relatedAs = relatedAs;
	}

	public String getRelatedPartyId() {
		return relatedPartyId;
	}

	public void setRelatedPartyId(String relatedPartyId) {
		this.relatedPartyId = relatedPartyId;
	}

	public String getRelatedPartyName() {
		return relatedPartyName;
	}

	public void setRelatedPartyName(String relatedPartyName) {
		this.relatedPartyName = relatedPartyName;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getRelatedAs() {
		return relatedAs;
	}

	public void setRelatedAs(String relatedAs) {
		this.relatedAs = relatedAs;
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}
	
}
