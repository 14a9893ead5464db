/*
 * Checks that /api/user/me refuses a token signed by another OIDC server, a token from its own
 * server once it has expired, and Basic credentials, while an unexpired token from its own server
 * is accepted.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestSupport.get;
import static io.quarkus.runner.TestSupport.token;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Base64;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RefusedCredentialsTest {
    static String oidcServer;

    @BeforeAll
    static void start() throws Exception {
        // A 3-second token lifetime lets the test see a token expire.
        oidcServer = TestSupport.startStub(3, "alice:wonder:admin");
        TestSupport.start(oidcServer);
    }

    @AfterAll
    static void stop() {
        TestSupport.stop();
    }

    @Test
    void tokensAndCredentialsTheServerDidNotSignAreRefused() throws Exception {
        String otherServer = TestSupport.startStub(300, "alice:wonder:admin");
        assertEquals(401, me("Bearer " + token(otherServer, "alice", "wonder")));
        String expiring = "Bearer " + token(oidcServer, "alice", "wonder");
        assertEquals(200, me(expiring));
        // Four seconds outlasts the 3-second lifetime, so the token's exp lies in the past at the
        // next call.
        Thread.sleep(4000);
        assertEquals(401, me(expiring));
        assertEquals(401, me("Basic " + Base64.getEncoder().encodeToString("alice:wonder".getBytes())));
    }

    static int me(String authorization) throws Exception {
        return get("/api/user/me", "Authorization", authorization).statusCode();
    }
}
