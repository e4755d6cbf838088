/*
 * Declares syncing an account by id and type for callers.
 */
package com.rest.billing.service;

public interface AccountService {
    void syncAccount(String accountId, String type);
}
