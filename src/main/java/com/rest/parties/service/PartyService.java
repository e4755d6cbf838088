package com.rest.parties.service;

import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.PartyRelation;
import com.rest.parties.model.Reference;

public interface PartyService {
	
	void syncParty(String partyId);
	
	void syncParty(String source, String partyId);
	
	PartyData getSummaryByPartyId(String partyId);
	
	PartyData getSummaryByExternalId(String externalId);
	
	Address getAddressByAdrSeqNbr(String partyId, Integer adrSeqNbr);
	
	Address getAddressByAdrType(String partyId, String adrType);
	
	String saveParty(String fName, String mName, String lName, String prefix);

	String saveParty(Party party);
	
	String saveParty(PartyData partyData);
	
	String updateParty(PartyData partyData);
	
	String saveAddressForParty(String partyId, String adrType, String addrLine1, String addrLine2, String addrCity, String addrState, String zipCode, String zipSuffix);
	
	String saveAddressForParty(String partyId, Address address);
	
	void saveReferenceForParty(String partyId, String referenceType, String referenceCode, String referenceValue, String industryCode, Short OfferId);
	
	void saveReferenceForParty(String partyId, Reference reference);
	
	void deleteReferenceForParty(String partyId, String referenceType, String referenceCode, String value);
	
	Reference getReferenceForParty(String partyId, String referenceType, String referenceCode, String value);
	
	PartyRelation getRelationForParty(String partyId1, String partyId2, String Relation);
	
	PartyData getSumamryByReference(String referenceType, String referenceCode, String referenceValue);
	
}
