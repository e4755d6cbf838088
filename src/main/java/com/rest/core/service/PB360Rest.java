/*
 * Defines a stateful request helper: callers set the URL, headers and URI variables first, then
 * call one verb method that returns the response entity.
 */
package com.rest.core.service;

import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

public interface PB360Rest {
    ResponseEntity save(Object object, Class<?> responseType);

    ResponseEntity getResource(Class<?> responseType);

    ResponseEntity deleteResource(Class<?> responseType);

    ResponseEntity patch(Object object, Class<?> responseType);

    void setURL(String url);

    void setHeaders(HttpHeaders headers);

    void setUriVariablesMap(Map<String, Object> uriVariablesMap);
}
