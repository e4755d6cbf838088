/*
 * Tests each PartyServiceImpl call against PB360Server, which is started once for the class.
 * Results are checked both through the service and by reading the server's static maps directly.
 * Those maps persist across tests, so each test saves its own party and works only on that id.
 * Lookups are expected to return null, not throw, when nothing matches.
 */
package com.rest.parties.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rest.parties.model.Address;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.embedded.Name;
import com.rest.parties.model.embedded.PartyDetails;
import com.rest.stub.PB360Server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartyServiceImplTest {

	private final PartyServiceImpl service = new PartyServiceImpl();

	@BeforeAll
	static void startServer() throws Exception {
		PB360Server.start();
	}

	@Test
	void saveParty() {
		String partyId = service.saveParty("John", "Q", "Public", "john@example.com");
		// The four-string saveParty is expected to store the email under email.primary and to
		// build the full name from the three parts.
		assertEquals("john@example.com", PB360Server.parties.get(partyId).get("email").get("primary").asText());
		assertEquals("John Q Public", service.getSummaryByPartyId(partyId).getFullname());
	}

	@Test
	void getSummaryByPartyId() {
		PartyData summary = service.getSummaryByPartyId(service.saveParty("Ann", "B", "Cole", null));
		assertEquals("Ann", summary.getGiven());
		assertEquals("B", summary.getMiddle());
		assertEquals("Cole", summary.getFamily());
	}

	@Test
	void summaryBranches() {
		// An empty given name and a null middle name exercise the summary's fallbacks. An id that
		// was never saved must yield null.
		PartyData summary = service.getSummaryByPartyId(service.saveParty("", null, "Smith", null));
		assertEquals("Smith", summary.getGiven());
		assertEquals("", summary.getMiddle());
		assertNull(summary.getFamily());
		assertNull(service.getSummaryByPartyId("no-such-party"));
	}

	@Test
	void updateParty() {
		String partyId = service.saveParty("Mary", null, "Major", null);
		PartyData partyData = service.getSummaryByPartyId(partyId);
		partyData.setFamily("Minor");
		partyData.setMiddle("M");
		// updateParty returns the id of the updated party, and both changed parts must persist.
		assertEquals(partyId, service.updateParty(partyData));
		assertEquals("Minor", service.getSummaryByPartyId(partyId).getFamily());
		assertEquals("M", service.getSummaryByPartyId(partyId).getMiddle());
	}

	@Test
	void syncParty() {
		String partyId = service.saveParty("Sam", null, "Sync", null);
		// The one-argument sync is only required not to fail. The two-argument sync must store the
		// alias.
		service.syncParty(partyId);
		service.syncParty(partyId, "Sammy");
		assertEquals("Sammy", PB360Server.parties.get(partyId).get("also_known_as").asText());
	}

	@Test
	void saveAddressForParty() {
		String partyId = service.saveParty("Al", null, "Dress", null);
		// Sequence numbers count from "1" per party. Even an empty Address takes the next number,
		// "2".
		assertEquals("1", service.saveAddressForParty(partyId, "Home", "1 Main St", null, "Springfield", "IL", "US", "62701"));
		assertEquals("2", service.saveAddressForParty(partyId, new Address()));
	}

	@Test
	void getAddressByAdrSeqNbr() {
		String partyId = service.saveParty("Al", null, "Dress", null);
		service.saveAddressForParty(partyId, "Home", "1 Main St", null, null, "IL", "US", "62701");
		Address address = service.getAddressByAdrSeqNbr(partyId, 1);
		assertEquals("1 Main St", address.getAddressLine1());
		// Null fields are expected back as "" through this lookup, and an unused sequence such as
		// 9 gives null.
		assertEquals("", address.getAddressLine2());
		assertEquals("", address.getCity());
		assertNull(service.getAddressByAdrSeqNbr(partyId, 9));
	}

	@Test
	void getAddressByAdrType() {
		String partyId = service.saveParty("Al", null, "Dress", null);
		service.saveAddressForParty(partyId, "Home", "1 Main St", null, "Springfield", "IL", "US", "62701");
		service.saveAddressForParty(partyId, "Work", "9 Mill Rd", null, "Shelbyville", "IL", "US", "62565");
		// With two addresses, the type lookup must pick "Work" rather than the first address
		// saved. An absent type gives null.
		assertEquals("Shelbyville", service.getAddressByAdrType(partyId, "Work").getCity());
		assertNull(service.getAddressByAdrType(partyId, "Work").getAddressLine2());
		assertNull(service.getAddressByAdrType(partyId, "Mail"));
	}

	@Test
	void saveReferenceForParty() {
		String partyId = service.saveParty("Ray", null, "Ference", null);
		service.saveReferenceForParty(partyId, "Policy", "POL-8", "KEY-8", "Insured", null);
		// Reads the server's list for this party to confirm the number was stored on the first
		// reference.
		assertEquals("POL-8", PB360Server.references.get(partyId).get(0).get("number").asText());
	}

	@Test
	void getAndDeleteReferenceForParty() {
		String partyId = service.saveParty("Ray", null, "Ference", null);
		service.saveReferenceForParty(partyId, "Policy", "POL-9", "KEY-9", "Insured", null);
		assertEquals("POL-9", service.getReferenceForParty(partyId, "Policy", "KEY-9", "Insured").getNumber());
		service.deleteReferenceForParty(partyId, "Policy", "KEY-9", "Insured");
		// After the delete, the same key, type and role must find nothing.
		assertNull(service.getReferenceForParty(partyId, "Policy", "KEY-9", "Insured"));
	}

	@Test
	void getSumamryByReference() {
		String partyId = service.saveParty("Ivy", null, "Insured", null);
		service.saveReferenceForParty(partyId, "Claim", "CLM-11", "KEY-11", "Claimant", null);
		// The search goes by number, type and role across all parties and must return the one
		// party holding that reference.
		PartyData summary = service.getSumamryByReference("CLM-11", "Claim", "Claimant");
		assertEquals(partyId, summary.getPartyId());
		assertEquals("Ivy Insured", summary.getFullname());
		assertNull(service.getSumamryByReference("CLM-0", "Claim", "Claimant"));
	}

	@Test
	void getSummaryByExternalId() {
		Name name = new Name();
		name.setGiven("Acme");
		PartyDetails details = new PartyDetails();
		details.setName(name);
		details.setExternal_id("EXT-12");
		Party party = new Party();
		party.setDetails(details);
		// Saving the full model is the only way shown to set an external id, which the lookup then
		// matches.
		String partyId = service.saveParty(party);
		assertEquals(partyId, service.getSummaryByExternalId("EXT-12").getPartyId());
		assertNull(service.getSummaryByExternalId("EXT-0"));
	}

	@Test
	void getRelationForParty() {
		// The relation is not created by any test; the server loads its relations when it starts.
		// The related-as value must match, so "Employee" finds nothing.
		assertEquals("REL-300", service.getRelationForParty("REL-100", "Employment", "Employer").getRelatedPartyId());
		assertNull(service.getRelationForParty("REL-100", "Employment", "Employee"));
	}
}
