package com.rest.core.service;

import java.util.Map;

import org.springframework.http.HttpHeaders;

public interface PB360Rest {
    Object save(Object object, Class<?> responseType);

    Object getResource(Class<?> responseType);

    Object deleteResource(Class<?> responseType);

    Object patch(Object object, Class<?> responseType);

    void setURL(String url);

    void setHeaders(HttpHeaders headers);

    void setUriVariablesMap(Map<String, Object> uriVariablesMap);
}
