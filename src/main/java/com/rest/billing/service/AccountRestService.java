/*
 * Declares syncing one account, identified by an id and a type.
 */
package com.rest.billing.service;

public interface AccountRestService {
    void syncAccount(String accountId, String type);
}
