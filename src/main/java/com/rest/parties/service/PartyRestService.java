/*
 * Declares party operations that take and return whole model objects. These cover syncing, saving,
 * updating and fetching a party; saving and fetching addresses; saving, fetching and deleting
 * references; and looking up a relation or parties by reference or external id.
 */
package com.rest.parties.service;

import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyRelation;
import com.rest.parties.model.PartySearch;
import com.rest.parties.model.Reference;

public interface PartyRestService {
	
	Boolean sync(String partyId);
	
	Boolean sync(String partyId, Party party);
	
	Party saveParty(Party party);
	
	Party fetchParty(String partyId);
	
	Address saveAddress(String partyId, Address address);
	
	Address fetchAddress(String partyId, Integer adrSeqNbr);
	
	Address fetchAddressByAdrType(String partyId, String adrType);
	
	Reference saveReference(String partyId, Reference reference);
	
	Reference deleteReference(String partyId, Reference reference);
	
	Reference fetchReference(String partyId, Reference reference);
	
	PartyRelation fetchRelation(String partyId, String relation, String relatedAs);
	
	PartySearch fetchPartyByReference(String reference, String type, String relation);
	
	PartySearch fetchPartyByExternalId(String externalId);

	Party updateParty(String partyId,Party partyObj);
	
}
