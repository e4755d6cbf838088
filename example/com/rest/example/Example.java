package com.rest.example;

import com.rest.activities.service.impl.ActivityServiceImpl;
import com.rest.billing.service.impl.AccountServiceImpl;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.embedded.Name;
import com.rest.parties.model.embedded.PartyDetails;
import com.rest.parties.service.impl.PartyServiceImpl;

/**
 * Makes one call of each job against the PB360 server of restUrl.properties (start the stand-in in stubs/ first).
 */
public class Example {

    public static void main(String[] args) {
        PartyServiceImpl parties = new PartyServiceImpl();
        String partyId = parties.saveParty("John", "Q", "Public", "john@example.com");
        System.out.println("P1 saveParty: " + partyId);
        System.out.println("P2 getSummaryByPartyId: " + parties.getSummaryByPartyId(partyId).getFullname());
        PartyData update = parties.getSummaryByPartyId(partyId);
        update.setFamily("Citizen");
        System.out.println("P3 updateParty: " + parties.updateParty(update) + " is now "
                + parties.getSummaryByPartyId(partyId).getFullname());
        parties.syncParty(partyId, "Johnny");
        System.out.println("P4 syncParty: done");
        String sequence = parties.saveAddressForParty(partyId, "Home", "1 Main St", null, "Springfield", "IL", "US", "62701");
        System.out.println("P5 saveAddressForParty: " + sequence);
        System.out.println("P6 getAddressByAdrSeqNbr: " + parties.getAddressByAdrSeqNbr(partyId, Integer.valueOf(sequence)).getAddressLine1());
        System.out.println("P7 getAddressByAdrType: " + parties.getAddressByAdrType(partyId, "Home").getCity());
        parties.saveReferenceForParty(partyId, "Policy", "POL-1", "REF-1", "Insured", null);
        System.out.println("P8 saveReferenceForParty: done");
        System.out.println("P9 getReferenceForParty: " + parties.getReferenceForParty(partyId, "Policy", "REF-1", "Insured").getNumber());
        System.out.println("P11 getSumamryByReference: " + parties.getSumamryByReference("POL-1", "Policy", "Insured").getFullname());
        parties.deleteReferenceForParty(partyId, "Policy", "REF-1", "Insured");
        System.out.println("P10 deleteReferenceForParty: now " + parties.getReferenceForParty(partyId, "Policy", "REF-1", "Insured"));
        Name name = new Name();
        name.setGiven("Acme");
        PartyDetails details = new PartyDetails();
        details.setName(name);
        details.setExternal_id("EXT-1");
        Party party = new Party();
        party.setDetails(details);
        parties.saveParty(party);
        System.out.println("P12 getSummaryByExternalId: " + parties.getSummaryByExternalId("EXT-1").getFullname());
        System.out.println("P13 getRelationForParty: " + parties.getRelationForParty("REL-100", "Spouse", "Wife").getRelatedPartyName());

        ActivityServiceImpl activities = new ActivityServiceImpl();
        activities.postActivity("TPL-1", "Policy", "POL-1");
        System.out.println("A1 postActivity with a reference: done");
        activities.postActivity("TPL-2", "agent-7");
        System.out.println("A2 postActivity assigned: done");

        new AccountServiceImpl().syncAccount("ACC-1", "Group");
        System.out.println("B1 syncAccount: done");
    }
}
