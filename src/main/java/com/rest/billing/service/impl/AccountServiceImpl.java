/*
 * Passes account sync straight to a new AccountRestServiceImpl created on each call, adding no
 * checks of its own.
 */
package com.rest.billing.service.impl;

import com.rest.billing.service.AccountRestService;
import com.rest.billing.service.AccountService;

public class AccountServiceImpl implements AccountService {

    @Override
    public void syncAccount(String accountId, String type) {
        AccountRestService accountRestService = new AccountRestServiceImpl();
        accountRestService.syncAccount(accountId, type);
    }
    
}
