/*
 * Tests ActivityServiceImpl against PB360Server, which is started once for the class. After each
 * post, the tests look into the server's static maps. Those maps keep every activity for the whole
 * run, so each test uses its own template id and finds its activity by that id.
 */
package com.rest.activities.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.rest.stub.PB360Server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ActivityServiceImplTest {

    private final ActivityServiceImpl service = new ActivityServiceImpl();

    @BeforeAll
    static void startServer() throws Exception {
        PB360Server.start();
    }

    /**
     * Returns the first stored activity whose templateId matches. path gives a missing node whose
     * asText is "", so an activity without that field is skipped rather than throwing. get()
     * throws NoSuchElementException when nothing matches, which fails the test.
     */
    private static ObjectNode activityOf(String templateId) {
        return PB360Server.activities.values().stream()
                .filter(activity -> templateId.equals(activity.path("templateId").asText())).findFirst().get();
    }

    @Test
    void postActivityWithReference() {
        service.postActivity("TPL-A1", "Policy", "POL-A1");
        // References are kept per activity id, and get(0) is the first reference posted to that
        // activity.
        JsonNode reference = PB360Server.activityReferences.get(activityOf("TPL-A1").get("activityId").asText()).get(0);
        assertEquals("POL-A1", reference.get("reference").asText());
    }

    @Test
    void postActivityAssigned() {
        service.postActivity("TPL-A2", "agent-7");
        ObjectNode activity = activityOf("TPL-A2");
        assertEquals("agent-7", activity.get("assignedId").asText());
        // The assigned variant is expected to post no reference, so the map has no entry for this
        // activity at all.
        assertNull(PB360Server.activityReferences.get(activity.get("activityId").asText()));
    }
}
