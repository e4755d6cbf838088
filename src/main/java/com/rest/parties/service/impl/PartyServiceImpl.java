/*
 * Turns plain arguments and PartyData objects into Party, Address and Reference models, calls a
 * PartyRestServiceImpl for each operation, and maps the replies back into simpler results. Every
 * method creates a new rest service, so each call reloads the REST configuration. Reads fill some
 * absent text fields with empty strings, and saveParty and saveAddressForParty return an id or
 * sequence taken from the service's reply.
 */
package com.rest.parties.service.impl;

import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.PartyRelation;
import com.rest.parties.model.PartySearch;
import com.rest.parties.model.Reference;
import com.rest.parties.model.embedded.Email;
import com.rest.parties.model.embedded.Name;
import com.rest.parties.model.embedded.PartyDetails;
import com.rest.parties.service.PartyRestService;
import com.rest.parties.service.PartyService;

public class PartyServiceImpl implements PartyService {
	
	public void syncParty(String partyId){
		PartyRestService restService = new PartyRestServiceImpl();
		restService.sync(partyId);
	}
	
	/**
	 * Only also_known_as is set on the party, so the sync request carries that single value.
	 */
	public void syncParty(String partyId,String knownAs){
		Party party = new Party();
		party.setAlso_known_as(knownAs);
		PartyRestService restService = new PartyRestServiceImpl();
		restService.sync(partyId,party);
	}
	
	public PartyData getSummaryByPartyId(String partyId){
		PartyRestService restService = new PartyRestServiceImpl();
		Party party = restService.fetchParty(partyId);
		if (party!=null){
			return mapPartyToPartyData(party);
		}
		return null;
	}
	
	private PartyData mapPartyToPartyData(Party party){
		
		PartyData partyData = new PartyData();
		partyData.setPartyId(party.getPartyId());
		partyData.setRole(party.getRole());
		partyData.setIsPerson(party.getIsPerson());
		partyData.setFullname(party.getFullname());
		// Details and name must be present, or a NullPointerException is thrown. A null middle
		// name becomes an empty string, while given and family are passed through even when null.
		// Email is not copied.
		partyData.setGiven(party.getDetails().getName().getGiven());
		if (party.getDetails().getName().getMiddle()!=null){
			partyData.setMiddle(party.getDetails().getName().getMiddle());
		}else{
			partyData.setMiddle("");
		}
		partyData.setFamily(party.getDetails().getName().getFamily());

		return partyData;
	}
	
	public Address getAddressByAdrSeqNbr(String partyId,Integer addressSequence){
		PartyRestService restService = new PartyRestServiceImpl();
		Address address = restService.fetchAddress(partyId, addressSequence);
		// Only addressLine2 and city get empty-string defaults; other null fields, and a null
		// address, pass through unchanged.
		if (address!=null && address.getAddressLine2()==null){
			address.setAddressLine2("");
		}
		if (address!=null && address.getCity()==null){
			address.setCity("");
		}
		return address;
	}

	public Address getAddressByAdrType(String partyId,String addressType){
		PartyRestService restService = new PartyRestServiceImpl();
		// Unlike getAddressByAdrSeqNbr, this method applies no empty-string defaults.
		return restService.fetchAddressByAdrType(partyId, addressType);
	}	

	public String saveParty(String firstName, String middleName, String lastName, String emailId){
		Party party = new Party();
		PartyDetails partyDetails = new PartyDetails();
		Name name = new Name();
		Email email = new Email();
		name.setGiven(firstName);
		name.setMiddle(middleName);
		// With no first name, the last name goes into given and family stays unset: (empty, M, L)
		// gives given L, middle M and no family.
		if (name.getGiven()==null || name.getGiven().isEmpty()){
			name.setGiven(lastName);
		}else{
			name.setFamily(lastName);
		}
		partyDetails.setName(name);
		email.setPrimary(emailId);
		party.setDetails(partyDetails);
		party.setEmail(email);
		return saveParty(party);
	}
	
	public String saveAddressForParty(String partyId,String addressType, String addressLine1, String addressLine2, String city, String state,
			String country, String postal){
		Address address = new Address();
		address.setAddressType(addressType);
		address.setAddressLine1(addressLine1);
		address.setAddressLine2(addressLine2);
		address.setCity(city);
		address.setState(state);
		address.setCountry(country);
		address.setPostal(postal);
		return saveAddressForParty(partyId,address);

	}
	
	public void saveReferenceForParty(String partyId,String referenceType,String referenceNumber,
			String referenceKey,String referenceRelation, Short addressSequence){
		
		Reference reference =  new Reference();
		reference.setReferenceId(referenceKey);
		reference.setNumber(referenceNumber);
		reference.setType(referenceType);
		reference.setRole(referenceRelation);
		reference.setAddressSequence(addressSequence);
		saveReferenceForParty(partyId,reference);
	}			

	public String saveParty(Party party){
		PartyRestService restService = new PartyRestServiceImpl();
		Party savedParty = restService.saveParty(party);
		// The id comes from the service's reply, not from the request; a null reply body throws
		// NullPointerException.
		return savedParty.getPartyId();
	}
	
	public String saveAddressForParty(String partyId,Address address){
		PartyRestService restService = new PartyRestServiceImpl();
		Address savedAddress = restService.saveAddress(partyId,address);
		// The returned sequence is the one in the saved address the service sends back.
		return savedAddress.getAddressSequence();
	}
	
	public void saveReferenceForParty(String partyId,Reference reference){
		PartyRestService restService = new PartyRestServiceImpl();
		restService.saveReference(partyId,reference);
	}
	
	public  void deleteReferenceForParty(String partyId,String referenceType,
			String referenceKey,String referenceRelation){	
		PartyRestService restService = new PartyRestServiceImpl();
		Reference reference =  new Reference();
		// Only id, type and role are set because those are the fields deleteReference puts into
		// the URL.
		reference.setReferenceId(referenceKey);
		reference.setType(referenceType);
		reference.setRole(referenceRelation);
		restService.deleteReference(partyId,reference);
	}
	
	public Reference getReferenceForParty(String partyId,String referenceType,
			String referenceKey,String referenceRelation){
		PartyRestService restService = new PartyRestServiceImpl();
		Reference reference =  new Reference();
		reference.setReferenceId(referenceKey);
		reference.setType(referenceType);
		reference.setRole(referenceRelation);
		return restService.fetchReference(partyId,reference);
	}
		
	public PartyRelation getRelationForParty(String partyId,String relation,String relatedAs){
		PartyRestService restService = new PartyRestServiceImpl();
		return restService.fetchRelation(partyId,relation,relatedAs);
	}	

	public PartyData getSumamryByReference(String referenceNumber, String referenceType,
			String referenceRelation){
		PartyRestService restService = new PartyRestServiceImpl();
		PartySearch partySearch = restService.fetchPartyByReference(referenceNumber, referenceType, referenceRelation);
		// When nothing matches, the rest layer returns null and the mapper passes that null on.
		return mapPartySearchToPartyData(partySearch);
	}

	/**
	 * Only the id and name are filled, with the name going into fullname.
	 */
	private PartyData mapPartySearchToPartyData(PartySearch partySearch){
		if (partySearch==null){
			return null;
		}
		PartyData partyData = new PartyData();
		partyData.setPartyId(partySearch.getPartyId());
		partyData.setFullname(partySearch.getName());
		return partyData;
	}	
	
	public PartyData getSummaryByExternalId(String externalId){
		PartyRestService restService = new PartyRestServiceImpl();
		PartySearch partySearch = restService.fetchPartyByExternalId(externalId);
		return mapPartySearchToPartyData(partySearch);		
	}	
	
	public String updateParty(PartyData partyData){
		PartyRestService restService = new PartyRestServiceImpl();
		Party party = mapPartyDataToParty(partyData);
		// The reply is discarded; the id returned below is the one from partyData, copied into
		// party by mapPartyDataToParty.
		restService.updateParty(partyData.getPartyId(),party);
		
		return party.getPartyId();
	}
	
	public String saveParty(PartyData partyData){
		Party party = mapPartyDataToParty(partyData);		
		return saveParty(party);
	}
	
	/**
	 * Role, isPerson and fullname are not carried over, and an Email object is always attached,
	 * even when partyData has no email.
	 */
	private Party mapPartyDataToParty(PartyData partyData){
		Party party = new Party();
		party.setPartyId(partyData.getPartyId());
		PartyDetails partyDetails = new PartyDetails();
		Name name = new Name();
		Email email = new Email();
		name.setGiven(partyData.getGiven());
		name.setMiddle(partyData.getMiddle());
		name.setFamily(partyData.getFamily());
		partyDetails.setName(name);
		email.setPrimary(partyData.getEmail());
		party.setDetails(partyDetails);
		party.setEmail(email);
		return party;
	}	
}
