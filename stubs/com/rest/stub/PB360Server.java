/*
 * Stand-in for the PB360 REST server, which cannot be had here: it serves, from memory, only the calls
 * that this library's services make (parties, activities, account sync) on the port of restUrl.properties.
 * The relations it serves come from stubs/relations.json, as the client has no call that creates one.
 */
package com.rest.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class PB360Server {

    public static final int PORT = 8089;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static final Map<String, ObjectNode> parties = new HashMap<>();
    public static final Map<String, List<JsonNode>> addresses = new HashMap<>();
    public static final Map<String, List<JsonNode>> references = new HashMap<>();
    public static final Map<String, ObjectNode> activities = new HashMap<>();
    public static final Map<String, List<JsonNode>> activityReferences = new HashMap<>();
    // "group|billing|agency accountId type", one entry a sync asked for
    public static final List<String> accountSyncs = new ArrayList<>();
    private static List<JsonNode> relations;
    private static int lastId;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("PB360 stand-in listening on http://localhost:" + PORT + "/");
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        relations = new ArrayList<>();
        MAPPER.readTree(new File("stubs/relations.json")).forEach(relations::add);
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", PB360Server::handle);
        server.start();
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(method + " " + exchange.getRequestURI() + " " + body);
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Object answer = answer(method, path, query(exchange.getRequestURI().getRawQuery()),
                    body.isEmpty() ? null : MAPPER.readTree(body));
            byte[] out = answer == null ? new byte[0] : MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
        }
    }

    // query parameters and the name:value pairs of "filters", in one map
    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] pair = URLDecoder.decode(param, StandardCharsets.UTF_8).split("=", 2);
            if (pair[0].equals("filters")) {
                for (String filter : pair[1].split(",")) {
                    String[] nameValue = filter.split(":", 2);
                    query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
                }
            } else {
                query.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        return query;
    }

    private static Object answer(String method, String[] path, Map<String, String> query, JsonNode body) {
        int length = path.length;
        if (length == 4 && path[1].equals("v1") && path[2].equals("sync") && method.equals("GET")) {
            accountSyncs.add(path[0] + " " + path[3] + " " + query.get("type"));
            return true;
        }
        if (length < 2 || !path[0].equals("v1")) {
            return null;
        }
        switch (path[1]) {
            case "activities":
                if (length == 2 && method.equals("POST")) {
                    ObjectNode activity = ((ObjectNode) body).put("activityId", "ACT" + (++lastId));
                    activities.put(activity.get("activityId").asText(), activity);
                    return activity;
                }
                if (length == 4 && path[3].equals("references") && method.equals("POST") && activities.containsKey(path[2])) {
                    activityReferences.computeIfAbsent(path[2], id -> new ArrayList<>()).add(body);
                    return body;
                }
                return null;
            case "sync":
                ObjectNode synced = length == 4 && path[2].equals("parties") ? parties.get(path[3]) : null;
                if (synced != null && method.equals("POST")) {
                    synced.set("also_known_as", body.get("also_known_as"));
                }
                return synced != null;
            case "_searchByReferences":
                return resources(parties.values().stream()
                        .filter(party -> find(references.get(party.get("partyId").asText()),
                                "number", query.get("reference"), "type", query.get("type"), "role", query.get("relation")) != null)
                        .map(party -> partySearch(party)).collect(Collectors.toList()));
            case "parties":
                return party(method, path, query, body);
            default:
                return null;
        }
    }

    private static Object party(String method, String[] path, Map<String, String> query, JsonNode body) {
        int length = path.length;
        if (length == 2) {
            if (method.equals("POST")) {
                ObjectNode party = ((ObjectNode) body).put("partyId", "P" + (++lastId));
                parties.put(party.get("partyId").asText(), withFullname(party));
                return party;
            }
            return resources(parties.values().stream()
                    .filter(party -> Objects.equals(query.get("externalId"), party.path("details").path("external_id").asText(null)))
                    .map(party -> partySearch(party)).collect(Collectors.toList()));
        }
        if (length == 4 && path[3].equals("relations")) {
            return resources(relations.stream().filter(relation -> find(List.of(relation), "partyId", path[2],
                    "relation", query.get("relation"), "relatedAs", query.get("relatedAs")) != null).collect(Collectors.toList()));
        }
        ObjectNode party = parties.get(path[2]);
        if (party == null) {
            return null;
        }
        if (length == 3) {
            if (method.equals("PATCH")) {
                merge(party, body);
                withFullname(party);
            }
            return party;
        }
        if (path[3].equals("addresses")) {
            List<JsonNode> partyAddresses = addresses.computeIfAbsent(path[2], id -> new ArrayList<>());
            if (method.equals("POST")) {
                partyAddresses.add(((ObjectNode) body).put("addressSequence", partyAddresses.size() + 1).put("addressId", "ADR" + (++lastId)));
                return body;
            }
            if (length == 5) {
                return find(partyAddresses, "addressSequence", path[4]);
            }
            return resources(partyAddresses.stream().filter(address -> find(List.of(address), "addressType", query.get("type")) != null)
                    .collect(Collectors.toList()));
        }
        if (path[3].equals("references")) {
            List<JsonNode> partyReferences = references.computeIfAbsent(path[2], id -> new ArrayList<>());
            if (method.equals("POST")) {
                partyReferences.add(body);
                return body;
            }
            JsonNode reference = length == 5 ? find(partyReferences, "referenceId", path[4], "type", query.get("type"), "role", query.get("role")) : null;
            if (method.equals("DELETE")) {
                partyReferences.remove(reference);
            }
            return reference;
        }
        return null;
    }

    // the first node of the list whose fields hold the given values, as field, value, field, value, ...
    private static JsonNode find(List<JsonNode> nodes, String... fieldValues) {
        for (JsonNode node : nodes == null ? List.<JsonNode>of() : nodes) {
            boolean matches = true;
            for (int index = 0; index < fieldValues.length; index += 2) {
                matches &= Objects.equals(fieldValues[index + 1], node.path(fieldValues[index]).asText(null));
            }
            if (matches) {
                return node;
            }
        }
        return null;
    }

    // a Spring HATEOAS Resources body; a search with no match answers empty content
    private static Object resources(List<JsonNode> content) {
        return Map.of("links", List.of(), "content", content);
    }

    private static JsonNode partySearch(ObjectNode party) {
        return MAPPER.createObjectNode().put("partyId", party.get("partyId").asText()).put("name", party.path("fullname").asText());
    }

    private static ObjectNode withFullname(ObjectNode party) {
        JsonNode name = party.path("details").path("name");
        return party.put("fullname", List.of("given", "middle", "family").stream().map(part -> name.path(part).asText(""))
                .filter(part -> !part.isEmpty()).collect(Collectors.joining(" ")));
    }

    // copies the non-null fields sent into the stored node, nested objects field by field
    private static void merge(ObjectNode stored, JsonNode sent) {
        sent.fields().forEachRemaining(field -> {
            if (field.getValue().isObject() && stored.path(field.getKey()).isObject()) {
                merge((ObjectNode) stored.get(field.getKey()), field.getValue());
            } else if (!field.getValue().isNull()) {
                stored.set(field.getKey(), field.getValue());
            }
        });
    }

}
