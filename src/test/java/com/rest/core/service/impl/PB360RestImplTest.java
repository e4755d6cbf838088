/*
 * Points the client at localhost port 1, where no server is expected, and requires the connection
 * failure to surface as Spring's ResourceAccessException.
 */
package com.rest.core.service.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.ResourceAccessException;

class PB360RestImplTest {

    @Test
    void getResourceReportsAServerItCannotReach() {
        PB360RestImpl restClient = new PB360RestImpl();
        restClient.setURL("http://localhost:1/v1/sync/ACC-1");
        assertThrows(ResourceAccessException.class, () -> restClient.getResource(Boolean.class));
    }
}
