/*
 * Checks that syncAccount reaches the server, using the "prefix accountId type" entries that
 * PB360Server.accountSyncs records for each sync request. The prefix depends on the account type,
 * as the second test spells out.
 */
package com.rest.billing.service.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rest.stub.PB360Server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AccountServiceImplTest {

    private final AccountServiceImpl service = new AccountServiceImpl();

    @BeforeAll
    static void startServer() throws Exception {
        PB360Server.start();
    }

    @Test
    void syncAccount() {
        service.syncAccount("ACC-1", "Group");
        assertTrue(PB360Server.accountSyncs.contains("group ACC-1 Group"));
    }

    @Test
    void syncAccountReachesTheUrlOfItsType() {
        // Expected mapping: "AgencyBill" goes to billing, "Agency" to agency and "Group" to group.
        // A null type goes to billing with an empty type value, hence the trailing space.
        service.syncAccount("ACC-2", "AgencyBill");
        service.syncAccount("ACC-3", "Agency");
        service.syncAccount("ACC-4", null);
        assertTrue(PB360Server.accountSyncs.contains("billing ACC-2 AgencyBill"));
        assertTrue(PB360Server.accountSyncs.contains("agency ACC-3 Agency"));
        assertTrue(PB360Server.accountSyncs.contains("billing ACC-4 "));
    }
}
