/*
 * Declares party operations that are keyed mostly by a party id and accept either model objects or
 * loose field values. These cover syncing, saving and updating parties, saving and reading
 * addresses, and saving, reading and deleting references. Party and address saves return a String,
 * while reference saves, deletes and syncs return nothing.
 */
package com.rest.parties.service;

import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.PartyRelation;
import com.rest.parties.model.Reference;

public interface PartyService {
	
	void syncParty(String partyId);
	
	void syncParty(String partyId, String knownAs);
	
	PartyData getSummaryByPartyId(String partyId);
	
	PartyData getSummaryByExternalId(String externalId);
	
	Address getAddressByAdrSeqNbr(String partyId, Integer adrSeqNbr);
	
	Address getAddressByAdrType(String partyId, String adrType);
	
	/**
	 * A convenience form that takes only the name parts and an email, alongside overloads that
	 * take a full Party or a PartyData.
	 */
	String saveParty(String firstName, String middleName, String lastName, String emailId);

	String saveParty(Party party);
	
	String saveParty(PartyData partyData);
	
	String updateParty(PartyData partyData);
	
	String saveAddressForParty(String partyId, String adrType, String addrLine1, String addrLine2, String addrCity, String addrState, String country, String postal);
	
	String saveAddressForParty(String partyId, Address address);
	
	/**
	 * Unlike the other reference methods, this form also takes an address sequence, typed as a
	 * Short rather than the Integer used for address lookups.
	 */
	void saveReferenceForParty(String partyId, String referenceType, String referenceNumber, String referenceKey, String referenceRelation, Short addressSequence);
	
	void saveReferenceForParty(String partyId, Reference reference);
	
	void deleteReferenceForParty(String partyId, String referenceType, String referenceKey, String referenceRelation);
	
	Reference getReferenceForParty(String partyId, String referenceType, String referenceKey, String referenceRelation);
	
	PartyRelation getRelationForParty(String partyId, String relation, String relatedAs);
	
	PartyData getSumamryByReference(String referenceNumber, String referenceType, String referenceRelation);
	
}
