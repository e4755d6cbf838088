/*
 * Runs one pass through the party, activity and account services and prints each result. Later
 * calls depend on earlier ones. The partyId from the first save feeds every party call. The
 * reference saved with number "POL-1" and key "REF-1" is what the reference lookup, the search by
 * reference and the delete then use. A second party, built as a full Party model, is saved only so
 * it can be found again by its external id.
 */
package com.rest.example;

import com.rest.activities.service.impl.ActivityServiceImpl;
import com.rest.billing.service.impl.AccountServiceImpl;
import com.rest.parties.model.Party;
import com.rest.parties.model.PartyData;
import com.rest.parties.model.embedded.Name;
import com.rest.parties.model.embedded.PartyDetails;
import com.rest.parties.service.impl.PartyServiceImpl;

/**
 * Makes one call of each public service method against the PB360 server of restUrl.properties (start the stand-in in stubs/ first).
 */
public class Example {

    public static void main(String[] args) {
        PartyServiceImpl parties = new PartyServiceImpl();
        String partyId = parties.saveParty("John", "Q", "Public", "john@example.com");
        System.out.println("saveParty: " + partyId);
        System.out.println("getSummaryByPartyId: " + parties.getSummaryByPartyId(partyId).getFullname());
        // A fresh summary is read and only its family name is changed, so updateParty receives
        // every other field as the server last returned it.
        PartyData update = parties.getSummaryByPartyId(partyId);
        update.setFamily("Citizen");
        // updateParty's return value is printed next to a new read, so the printed full name shows
        // whether the new family name was stored.
        System.out.println("updateParty: " + parties.updateParty(update) + " is now "
                + parties.getSummaryByPartyId(partyId).getFullname());
        parties.syncParty(partyId, "Johnny");
        System.out.println("syncParty: done");
        String sequence = parties.saveAddressForParty(partyId, "Home", "1 Main St", null, "Springfield", "IL", "US", "62701");
        System.out.println("saveAddressForParty: " + sequence);
        // Integer.valueOf throws NumberFormatException if the returned sequence is null or not a
        // number.
        System.out.println("getAddressByAdrSeqNbr: " + parties.getAddressByAdrSeqNbr(partyId, Integer.valueOf(sequence)).getAddressLine1());
        System.out.println("getAddressByAdrType: " + parties.getAddressByAdrType(partyId, "Home").getCity());
        parties.saveReferenceForParty(partyId, "Policy", "POL-1", "REF-1", "Insured", null);
        System.out.println("saveReferenceForParty: done");
        // The lookup passes the key "REF-1", not the number "POL-1". The search by reference below
        // matches on the number instead.
        System.out.println("getReferenceForParty: " + parties.getReferenceForParty(partyId, "Policy", "REF-1", "Insured").getNumber());
        System.out.println("getSumamryByReference: " + parties.getSumamryByReference("POL-1", "Policy", "Insured").getFullname());
        parties.deleteReferenceForParty(partyId, "Policy", "REF-1", "Insured");
        // String concatenation prints "null" if the lookup returns null after the delete.
        System.out.println("deleteReferenceForParty: now " + parties.getReferenceForParty(partyId, "Policy", "REF-1", "Insured"));
        Name name = new Name();
        name.setGiven("Acme");
        PartyDetails details = new PartyDetails();
        details.setName(name);
        details.setExternal_id("EXT-1");
        Party party = new Party();
        party.setDetails(details);
        // The returned id is not kept, because the next line finds this party again by its
        // external id "EXT-1".
        parties.saveParty(party);
        System.out.println("getSummaryByExternalId: " + parties.getSummaryByExternalId("EXT-1").getFullname());
        // No call above creates this relation, so it must already exist on the server.
        System.out.println("getRelationForParty: " + parties.getRelationForParty("REL-100", "Spouse", "Wife").getRelatedPartyName());

        ActivityServiceImpl activities = new ActivityServiceImpl();
        activities.postActivity("TPL-1", "Policy", "POL-1");
        System.out.println("postActivity with a reference: done");
        activities.postActivity("TPL-2", "agent-7");
        System.out.println("postActivity assigned: done");

        new AccountServiceImpl().syncAccount("ACC-1", "Group");
        System.out.println("syncAccount: done");
    }
}
