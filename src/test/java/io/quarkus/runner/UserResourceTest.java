/*
 * Starts the program with an OIDC server that knows alice in two groups and bob in one. It checks
 * that /api/user/me refuses a request without a token and, given each user's bearer token, answers
 * with that user's name and roles.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestSupport.get;
import static io.quarkus.runner.TestSupport.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserResourceTest {
    static String oidcServer;

    @BeforeAll
    static void start() throws Exception {
        // Each user argument is name:password:groups, and the provider signs the comma-separated
        // groups into the token's groups claim.
        oidcServer = TestSupport.startStub(300, "alice:wonder:admin,user", "bob:builder:user");
        TestSupport.start(oidcServer);
    }

    @AfterAll
    static void stop() {
        TestSupport.stop();
    }

    @Test
    void meAnswersTheSignedInUser() throws Exception {
        assertEquals(401, get("/api/user/me").statusCode());
        assertEquals(Map.of("name", "alice", "roles", Set.of("admin", "user")), me("alice", "wonder"));
        assertEquals(Map.of("name", "bob", "roles", Set.of("user")), me("bob", "builder"));
    }

    static Map<String, Object> me(String user, String password) throws Exception {
        HttpResponse<String> response = get("/api/user/me", "Authorization", "Bearer " + token(oidcServer, user, password));
        assertEquals(200, response.statusCode());
        JsonNode me = new ObjectMapper().readTree(response.body());
        // Roles are gathered into a set, so the order of the JSON array does not affect the
        // comparison.
        Set<String> roles = new HashSet<>();
        me.get("roles").forEach(role -> roles.add(role.asText()));
        return Map.of("name", me.get("name").asText(), "roles", roles);
    }
}
