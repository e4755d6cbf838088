/*
 * Wraps a RestTemplate backed by Apache HttpComponents and keeps the target URL, headers and URI
 * variables as instance fields that the verb methods read. The setters replace these fields, so
 * configure an instance fully before calling a verb method. GET, PATCH and DELETE expand URI
 * variables from the map; POST does not.
 */
package com.rest.core.service.impl;

import com.rest.core.service.PB360Rest;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

public class PB360RestImpl implements PB360Rest {
    private String resourceUrl;
    private RestTemplate restTemplate = new RestTemplate(new HttpComponentsClientHttpRequestFactory());
    private HttpHeaders httpHeaders = new HttpHeaders();
    /**
     * Starts empty, so GET, PATCH and DELETE work on a URL without placeholders when no map is
     * set.
     */
    private Map<String, Object> uriVariablesMap = new HashMap<>();

    @Override
    public ResponseEntity save(Object object, Class<?> type) {
        HttpEntity<Object> httpEntity = new HttpEntity<Object>(object,
                httpHeaders);
        // POST passes no URI variables, so the map set by setUriVariablesMap is ignored here, and
        // every HTTP error reaches the caller.
        return restTemplate.exchange(resourceUrl,
                HttpMethod.POST, httpEntity, type);
    }

    @Override
    public ResponseEntity getResource(Class<?> type) {
        ResponseEntity<?> res = null;
        // Only a 404 is caught and turned into a null return; other client and server errors still
        // throw.
        try {
            HttpEntity<Object> httpEntity = new HttpEntity<Object>(httpHeaders);
            res = restTemplate.exchange(resourceUrl, HttpMethod.GET, httpEntity,
                    type, uriVariablesMap);
        }catch(HttpClientErrorException.NotFound e ) {
            
        }
        return res;
    }

    @Override
    public ResponseEntity patch(Object object, Class<?> type) {
        HttpEntity<Object> httpEntity = new HttpEntity<Object>(object,httpHeaders);
        ResponseEntity<?>res = null;
        // As in getResource, a 404 returns null while any other error propagates.
        try {
            res =  restTemplate.exchange(resourceUrl, HttpMethod.PATCH, httpEntity, type, uriVariablesMap);
        }catch(HttpClientErrorException.NotFound e ) {
            
        }
        return res;
    }

    @Override
    public ResponseEntity deleteResource(Class<?> type) {
        ResponseEntity<?> resp = null;
        try {
            HttpEntity<Object> httpEntity = new HttpEntity<Object>(httpHeaders);
            resp = restTemplate.exchange(resourceUrl, HttpMethod.DELETE, httpEntity,
                    type, uriVariablesMap);
        } catch (HttpClientErrorException.NotFound e) {

        }
        return resp;
    }

    @Override
    public void setURL(String url) {
        this.resourceUrl = url;
    }

    @Override
    public void setHeaders(HttpHeaders headers) {
        // Replaces the default headers object instead of merging into it.
        this.httpHeaders=headers;
    }

    @Override
    public void setUriVariablesMap(Map<String, Object> uriVariablesMap) {
        this.uriVariablesMap = uriVariablesMap;
    }
}
