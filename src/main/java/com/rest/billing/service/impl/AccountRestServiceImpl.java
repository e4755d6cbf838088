/*
 * Loads settings from restUrl.properties on the classpath, picks a base URL by account type,
 * parses the configured request headers, and sends a GET to that base plus a sync path for one
 * account. getProperties has to run before the URL is built, because besides returning the headers
 * it stores the chosen base in the accountsResourceUrl field.
 */
package com.rest.billing.service.impl;

import com.rest.billing.service.AccountRestService;
import com.rest.core.service.PB360Rest;
import com.rest.core.service.impl.PB360RestImpl;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.http.HttpHeaders;

public class AccountRestServiceImpl implements AccountRestService {

    /**
     * Set only by getProperties, so it stays null until that method has run.
     */
    private String accountsResourceUrl;

    private HttpHeaders getProperties(String type) {

        Properties restUrlProperties = new Properties();
        final  String REST_URL_FILE = "restUrl.properties";
        String PB360_ACCOUNTS_URL = "pb360.billing.url";
        // The type picks the property key: Group uses the group URL, Agency the agency URL, and
        // the three bill types, null or any other value fall back to the billing URL.
        if (type != null && type.equals("Group"))
            PB360_ACCOUNTS_URL = "pb360.group.url";
         else if ("DirectBill".equals(type) || "GroupBill".equals(type) || "AgencyBill".equals(type))
            PB360_ACCOUNTS_URL = "pb360.billing.url";
         else if ("Agency".equals(type)) 
            PB360_ACCOUNTS_URL = "pb360.agency.url";
        final String REST_HEADERS = "rest.headers";
        final String COMMA_SEPARATOR = ",";
        final String COLON_SEPARATOR = ":";

        HttpHeaders httpHeaders = null;
        URL url = AccountRestServiceImpl.class.getClassLoader().getResource(REST_URL_FILE);
        try {
            InputStream inputStream = url.openConnection().getInputStream();
            restUrlProperties.load(inputStream);
            inputStream.close();
            accountsResourceUrl = restUrlProperties.getProperty(PB360_ACCOUNTS_URL);

            // Headers are configured as "name:value" pairs separated by commas
            String restHeaders = restUrlProperties.getProperty(REST_HEADERS);
            httpHeaders = new HttpHeaders();
            if (restHeaders != null && !restHeaders.isEmpty()) {
                String[] headersList = restHeaders.split(COMMA_SEPARATOR);
                for (int index = 0; index < headersList.length; index++) {
                    // The limit of 2 splits at the first colon only, so an entry a:b:c gives name
                    // a and value b:c; an entry with no colon is skipped.
                    String[] header = headersList[index].split(COLON_SEPARATOR, 2);
                    if (header.length > 1) {
                        httpHeaders.add(header[0], header[1]);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including the null URL returned when the file is not on the classpath,
            // is raised as IllegalStateException.
            throw new IllegalStateException("Cannot read " + REST_URL_FILE, e);
        }
        return httpHeaders;
    }
    
    private static final String ACCOUNT_ESSYNC_RESOURCE = "v1/sync";
    
    @Override
    public void syncAccount(String accountId, String type) {
        HttpHeaders httpHeaders = getProperties(type);
        PB360Rest pB360Rest = new PB360RestImpl();
        pB360Rest.setHeaders(httpHeaders);
        Map<String, Object> uriVariablesMap = new HashMap<>();
        uriVariablesMap.put("type", type);
        // RestTemplate fills {type} from the map, so a base B/, id 42 and type Group give
        // B/v1/sync/42?type=Group; accountId is joined in as is.
        pB360Rest.setURL(accountsResourceUrl +ACCOUNT_ESSYNC_RESOURCE+"/"+accountId+"?type={type}");
        pB360Rest.setUriVariablesMap(uriVariablesMap);
        // The Boolean body is discarded, and a 404 gives null from getResource, so it goes
        // unnoticed here.
        pB360Rest.getResource(Boolean.class);
    }

}
