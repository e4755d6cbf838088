/*
 * Builds the URL for each party operation from a configured base plus a fixed resource path,
 * attaches configured headers, and hands the exchange to a new PB360Rest client for each call.
 * Every public method first calls getProperties, which reloads restUrl.properties and also stores
 * the base URL in partiesResourceUrl. The URL is built only after that call, so the order matters.
 * Search methods pass a filters string through a URI variables map, read the generic Resources
 * payload and map only its first element by hand into a model object. Methods that check the
 * response return null when no body comes back.
 */
package com.rest.parties.service.impl;

import com.rest.core.service.PB360Rest;
import com.rest.core.service.impl.PB360RestImpl;
import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyRelation;
import com.rest.parties.model.PartySearch;
import com.rest.parties.model.Reference;
import com.rest.parties.service.PartyRestService;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.springframework.hateoas.Resource;
import org.springframework.hateoas.Resources;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

/**
 * The Party Service Implement Class
 * This class is to be used to communicate with the Party Service Rest API and exchange the data
 */
public class PartyRestServiceImpl implements PartyRestService {

	//Url for the parties rest service
	private String partiesResourceUrl;
	//Parties sync resource
	private static final String PARTY_SYNC_RESOURCE = "v1/sync/parties";
	//Parties resource
	private static final String PARTIES_RESOURCE = "v1/parties";
	//Addresses resouce
	private static final String ADDRESS_RESOURCE = "/addresses";
	//Address resource with search option
	private static final String ADDRESS_SEARCH_RESOURCE = "/addresses?filters={filters}";
	//References resource
	private static final String REFERENCE_RESOURCE = "/references";
	//Search by reference resource
	private static final String SEARCH_BY_REFERENCE_RESOURCE = "v1/_searchByReferences?filters={filters}";
	//Relation search resource	
	private static final String RELATION_SEARCH_RESOURCE = "/relations?filters={filters}";
	//Parties search resource
	private static final String PARTIES_SEARCH_RESOURCE = "v1/parties?filters={filters}";
	//uri variable filters
	private static final String FILTERS = "filters";
	
	/**
	 * Reads the Property file to get the REST URL and Headers
	 */
	private HttpHeaders getProperties(){
		// Loaded afresh on every call; apart from partiesResourceUrl, nothing from a previous call
		// is kept.
		Properties restUrlProperties = new Properties();
		final String REST_URL_FILE = "restUrl.properties";
		final String PB360_PARTIES_URL = "pb360.party.url";
		final String REST_HEADERS="rest.headers";
		final String COMMA_SEPARATOR=",";
		final String COLON_SEPARATOR=":";
		HttpHeaders httpHeaders=null;
	    // getResource returns null when the file is not on the classpath. The openConnection call
	    // then throws inside the try, and the catch wraps that in an IllegalStateException, as it
	    // does for any read failure.
	    URL url = PartyRestServiceImpl.class.getClassLoader().getResource(REST_URL_FILE);
		try {
			InputStream inputStream = url.openConnection().getInputStream();
			restUrlProperties.load(inputStream);
			inputStream.close();
			// Every caller relies on this step: the base URL is stored in the field before any URL
			// is built. If the key is absent the field becomes null, and String.valueOf later
			// writes it as the text null at the start of the URL. The base is joined to paths like
			// v1/parties with no separator, so it must end in a slash.
			partiesResourceUrl=restUrlProperties.getProperty(PB360_PARTIES_URL);
			
			//set headers
			String restHeaders=restUrlProperties.getProperty(REST_HEADERS);
			httpHeaders= new HttpHeaders();
			// The base URL is already set at this point, so an absent or empty header list still
			// leaves the instance ready to build URLs, with an empty header set.
			if (restHeaders==null || restHeaders.isEmpty()){
				return httpHeaders;
			}
			String[] headersList = restHeaders.split(COMMA_SEPARATOR);
			for (int i=0;i<headersList.length;i++){
				// A limit of 2 splits on the first colon only, so values may contain colons: the
				// list A:x,B:y:z gives header A=x and header B=y:z. Entries are not trimmed, and
				// an entry with no colon is skipped.
				String[] header=headersList[i].split(COLON_SEPARATOR, 2);
				if (header.length>1){
					httpHeaders.add(header[0], header[1]);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + REST_URL_FILE, e);
		}
		return httpHeaders;
	}

	/**
	 * Requests v1/sync/parties/{partyId} through getResource and returns the Boolean body
	 * directly.
	 */
	public Boolean sync(String partyId){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		// With a base B/ and partyId 42 the URL becomes B/v1/sync/parties/42; a null partyId is
		// appended as the text null.
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTY_SYNC_RESOURCE)
				.append("/")
				.append(partyId).toString());
		ResponseEntity<Boolean> getResponse =  restClient.getResource(Boolean.class);
		return getResponse.getBody();
	}
	
	/**
	 * Uses the same URL as the one-argument sync, but passes the party through the client's save
	 * call so its fields go with the request.
	 */
	public Boolean sync(String partyId,Party party){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTY_SYNC_RESOURCE)
				.append("/")
				.append(partyId).toString());
		ResponseEntity<Boolean> getResponse =  restClient.save(party,Boolean.class);
		return getResponse.getBody();
	}	
	
	/**
	 * Sends the party through save to the collection path v1/parties and returns the body the
	 * service sends back.
	 */
	public Party saveParty(Party party){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
									.append(PARTIES_RESOURCE).toString());
		ResponseEntity<Party> postResponse = restClient.save(party,Party.class);
		return postResponse.getBody();
	}
	
	public Party fetchParty(String partyId){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId).toString());
		HttpEntity<Party> response = restClient.getResource(Party.class);
		// A null response and an empty body both give null, which getSummaryByPartyId tests for.
		if (response!=null && response.getBody()!=null){
			return response.getBody();
		}
		return null;
	}
	
	public Address fetchAddress(String partyId,Integer addressSequence){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		// partyId 42 and sequence 3 give B/v1/parties/42/addresses/3; a null sequence becomes the
		// text null.
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId)
				.append(ADDRESS_RESOURCE)
				.append("/")
				.append(addressSequence).toString());
		HttpEntity<Address> response = restClient.getResource(Address.class);
		if (response!=null && response.getBody()!=null){
			return response.getBody();
		}
		return null;
	}
	
	/**
	 * The raw Resources.class is passed because a generic element type cannot be written as a
	 * class literal, hence the suppressed warnings. The content elements are then read as maps and
	 * converted by mapAddressResource.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Address fetchAddressByAdrType(String partyId,String addressType){
		
		HttpHeaders httpHeaders = getProperties();
		//build the address type filter
		String filters = new StringBuilder("type:").append(addressType).toString();
		Map<String, Object> uriVariablesMap=new HashMap<String, Object>();
		// The key must match the {filters} placeholder in ADDRESS_SEARCH_RESOURCE so that this map
		// can supply that placeholder's value.
		uriVariablesMap.put(FILTERS,filters);
		PB360Rest restClient = new PB360RestImpl();
		restClient.setHeaders(httpHeaders);
		restClient.setUriVariablesMap(uriVariablesMap);
		
		//call the rest client
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId)
				.append(ADDRESS_SEARCH_RESOURCE).toString());
		
		HttpEntity<Resources<Resource<Address>>> response = restClient.getResource(Resources.class);
		// Empty content is treated like a missing body and gives null. When several addresses
		// match, only the first in the returned order is used.
		if (response!=null && response.getBody()!=null && !response.getBody().getContent().isEmpty()){
			ArrayList<Resource<Address>> addressResources = new ArrayList<Resource<Address>>(
					response.getBody().getContent());
			
			//map the payload to address object
			Map<String,String> addressResourceMap = (Map)addressResources.get(0);
			return mapAddressResource(addressResourceMap);
		}
		return null;		
	}
	
	
	/**
	 * Objects.toString with a null default turns non-text values, such as a numeric sequence, into
	 * text and keeps missing keys as null. Only these seven fields are copied; address type and
	 * country stay unset.
	 */
	private Address mapAddressResource (Map<String,String> addressResourceMap){
		Address address = new Address();
	    address.setAddressId(Objects.toString(addressResourceMap.get("addressId"), null));		    
	    address.setAddressSequence(Objects.toString(addressResourceMap.get("addressSequence"), null));
	    address.setAddressLine1(Objects.toString(addressResourceMap.get("addressLine1"), null));
	    address.setAddressLine2(Objects.toString(addressResourceMap.get("addressLine2"), null));
	    address.setCity(Objects.toString(addressResourceMap.get("city"), null));
	    address.setState(Objects.toString(addressResourceMap.get("state"), null));
	    address.setPostal(Objects.toString(addressResourceMap.get("postal"), null));
	    return address;
	}
	
	public Address saveAddress(String partyId,Address address){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
									.append(PARTIES_RESOURCE)
									.append("/")
									.append(partyId)
									.append(ADDRESS_RESOURCE).toString());
		ResponseEntity<Address> postResponse = restClient.save(address,Address.class);
		return postResponse.getBody();
	}
	
	public Reference saveReference(String partyId,Reference reference){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
									.append(PARTIES_RESOURCE)
									.append("/")
									.append(partyId)
									.append(REFERENCE_RESOURCE).toString());
		
		ResponseEntity<Reference> postResponse = restClient.save(reference,Reference.class);
		return postResponse.getBody();
	}
	
	public Reference deleteReference(String partyId,Reference reference){
		
		HttpHeaders httpHeaders = getProperties();
		//prepare the query parameters of the request
		String queryParams = new StringBuilder("?type=")
							.append(reference.getType())
							.append("&role=")
							.append(reference.getRole()).toString();
		PB360Rest restClient = new PB360RestImpl();
		//call the rest client
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId)
				.append(REFERENCE_RESOURCE)
				.append("/")
				.append(reference.getReferenceId())
				.append(queryParams).toString());
		
		// The URL has the same shape as in fetchReference; only the client call differs.
		ResponseEntity<Reference> referenceResponse = restClient.deleteResource(Reference.class);
		if (referenceResponse!=null && referenceResponse.getBody()!=null){
			return referenceResponse.getBody();
		}
		return null;
	}

	public Reference fetchReference(String partyId,Reference reference){
		
		HttpHeaders httpHeaders = getProperties();
		//prepare the query parameters of the request
		String queryParams = new StringBuilder("?type=")
									.append(reference.getType())
									.append("&role=")
									.append(reference.getRole()).toString();
		PB360Rest restClient = new PB360RestImpl();
		//call the rest client
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId)
				.append(REFERENCE_RESOURCE)
				.append("/")
				.append(reference.getReferenceId())
				.append(queryParams).toString());
		
		ResponseEntity<Reference> referenceResponse = restClient.getResource(Reference.class);
		if (referenceResponse!=null && referenceResponse.getBody()!=null){
			return referenceResponse.getBody();
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public PartyRelation fetchRelation(String partyId,String relation,String relatedAs){
		
		HttpHeaders httpHeaders = getProperties();
		//build the relation filters
		String filters = new StringBuilder("relation:")
								.append(relation)
								.append(",relatedAs:")
								.append(relatedAs).toString();
		Map<String, Object> uriVariablesMap=new HashMap<String, Object>();
		uriVariablesMap.put(FILTERS,filters);
		PB360Rest restClient = new PB360RestImpl();
		restClient.setHeaders(httpHeaders);
		restClient.setUriVariablesMap(uriVariablesMap);
		
		//call the rest client
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId)
				.append(RELATION_SEARCH_RESOURCE).toString());
		
		HttpEntity<Resources<Resource<PartyRelation>>> response = restClient.getResource(Resources.class);
		if (response!=null && response.getBody()!=null && !response.getBody().getContent().isEmpty()){
			ArrayList<Resource<PartyRelation>> partyRelationResources = new ArrayList<Resource<PartyRelation>>(
					response.getBody().getContent());
			
			//map the payload to party relation object
			Map<String,String> partyRelationResourceMap = (Map)partyRelationResources.get(0);
			return mapPartyRelationResource(partyRelationResourceMap);
		}
		return null;		
	}
	
	
	/**
	 * Copies four fields by key, with null where a key is absent.
	 */
	private PartyRelation mapPartyRelationResource (Map<String,String> partyRelationResourceMap){
		PartyRelation partyRelation = new PartyRelation();
		partyRelation.setRelatedPartyId(Objects.toString(partyRelationResourceMap.get("relatedPartyId"), null));
		partyRelation.setRelatedPartyName(Objects.toString(partyRelationResourceMap.get("relatedPartyName"), null));
		partyRelation.setRelation(Objects.toString(partyRelationResourceMap.get("relation"), null));
		partyRelation.setRelatedAs(Objects.toString(partyRelationResourceMap.get("relatedAs"), null));
	    return partyRelation;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public PartySearch fetchPartyByReference(String reference,String type,String relation){
		
		HttpHeaders httpHeaders = getProperties();
		//build the reference filters
		String filters = new StringBuilder("reference:")
								.append(reference)
								.append(",type:")
								.append(type)
								.append(",relation:")
								.append(relation).toString();
		Map<String, Object> uriVariablesMap=new HashMap<String, Object>();
		uriVariablesMap.put(FILTERS,filters);
	
		PB360Rest restClient = new PB360RestImpl();
		restClient.setHeaders(httpHeaders);
		restClient.setUriVariablesMap(uriVariablesMap);
		//call the rest client
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(SEARCH_BY_REFERENCE_RESOURCE).toString());
		
		HttpEntity<Resources<Resource<PartySearch>>> response = restClient.getResource(Resources.class);
		if (response!=null && response.getBody()!=null && !response.getBody().getContent().isEmpty()){
			ArrayList<Resource<PartySearch>> partySearchResources = new ArrayList<Resource<PartySearch>>(
					response.getBody().getContent());
			
			//map the payload to party search object
			Map<String,String> partySearchResourceMap = (Map)partySearchResources.get(0);
			return mapPartySearchReferenceResource(partySearchResourceMap);
		}
		return null;		
	}
	
	
	/**
	 * Used by both party searches; only the id and name are taken from the first result.
	 */
	private PartySearch mapPartySearchReferenceResource (Map<String,String> partySearchResourceMap){
		PartySearch partySearch = new PartySearch();
		partySearch.setPartyId(Objects.toString(partySearchResourceMap.get("partyId"), null));
		partySearch.setName(Objects.toString(partySearchResourceMap.get("name"), null));

	    return partySearch;
	}	

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public PartySearch fetchPartyByExternalId(String externalId){
		
		HttpHeaders httpHeaders = getProperties();
		//build the external id filter
		String filters = new StringBuilder("externalId:")
								.append(externalId).toString();
								
		Map<String, Object> uriVariablesMap=new HashMap<String, Object>();
		uriVariablesMap.put(FILTERS,filters);
	
		PB360Rest restClient = new PB360RestImpl();
		restClient.setHeaders(httpHeaders);
		restClient.setUriVariablesMap(uriVariablesMap);
		//call the rest client
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_SEARCH_RESOURCE).toString());
		
		HttpEntity<Resources<Resource<PartySearch>>> response = restClient.getResource(Resources.class);
		if (response!=null && response.getBody()!=null && !response.getBody().getContent().isEmpty()){
			ArrayList<Resource<PartySearch>> partySearchResources = new ArrayList<Resource<PartySearch>>(
					response.getBody().getContent());
			
			//map the payload to party search object
			Map<String,String> partySearchResourceMap = (Map)partySearchResources.get(0);
			return mapPartySearchReferenceResource(partySearchResourceMap);
		}
		return null;		
	}		
	
	public Party updateParty(String partyId,Party party){
		
		HttpHeaders httpHeaders = getProperties();
		
		PB360Rest restClient = new PB360RestImpl();
		//call the rest client
		restClient.setHeaders(httpHeaders);
		restClient.setURL(new StringBuilder(String.valueOf(partiesResourceUrl))
				.append(PARTIES_RESOURCE)
				.append("/")
				.append(partyId).toString());
		
		// Uses the client's patch call on v1/parties/{partyId}; a missing response or body gives
		// null.
		ResponseEntity<Party> partyResponse = restClient.patch(party,Party.class);
		if (partyResponse!=null && partyResponse.getBody()!=null){
			return partyResponse.getBody();
		}
		return null;
	}

}
