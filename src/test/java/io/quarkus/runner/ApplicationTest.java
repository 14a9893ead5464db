/*
 * Starts the program once for all tests, with CORS on and an OIDC server whose tokens last 300
 * seconds. Over HTTP it checks the health endpoints under /q/health and their redirects from
 * /health, the static files, RESTEasy's 404, the CORS origin header, and that the Vert.x bean is
 * the instance the recorder started. The last test runs GeneratedMain in a separate JVM to check
 * that SIGTERM ends it with status 0.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestSupport.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;
import java.io.IOException;
import java.net.Socket;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApplicationTest {
    /**
     * The empty entry stands for the base path itself, so each loop covers /q/health and its four
     * subpaths.
     */
    static final String[] HEALTH = { "", "/live", "/ready", "/group", "/well" };

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start(TestSupport.startStub(300), "quarkus.http.cors=true");
    }

    @AfterAll
    static void stop() {
        TestSupport.stop();
    }

    @Test
    void healthChecksAreUp() throws Exception {
        for (String check : HEALTH) {
            HttpResponse<String> response = get("/q/health" + check);
            assertEquals(200, response.statusCode(), check);
            assertTrue(response.headers().firstValue("Content-Type").get().startsWith("application/json"));
            assertTrue(response.body().contains("\"status\": \"UP\""), response.body());
        }
    }

    @Test
    void oldHealthPathsRedirect() throws Exception {
        for (String check : HEALTH) {
            HttpResponse<String> response = get("/health" + check);
            assertEquals(301, response.statusCode());
            // Only the end of Location is checked, so either an absolute or a relative redirect
            // passes.
            assertTrue(response.headers().firstValue("Location").get().endsWith("/q/health" + check));
        }
    }

    @Test
    void staticResourcesAreServed() throws Exception {
        assertTrue(get("/health-ui/index.html").body().contains("SmallRye Health"));
        for (String path : new String[] { "/fonts/pficon.woff2", "/images/pfbg_768.jpg", "/app.bundle.js" }) {
            assertEquals(200, get(path).statusCode(), path);
        }
    }

    @Test
    void unknownPathIsNotFoundByResteasy() throws Exception {
        HttpResponse<String> response = get("/no-such-path");
        assertEquals(404, response.statusCode());
        assertTrue(response.body().startsWith("RESTEASY"), response.body());
    }

    @Test
    void corsFilterAnswersOrigin() throws Exception {
        HttpResponse<String> response = get("/q/health", "Origin", "http://example.org");
        assertEquals("http://example.org", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void syntheticVertxBeanIsTheStepsVertx() {
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
    }

    @Test
    void sigtermStopsWithStatusZero() throws Exception {
        int port = TestSupport.freePort();
        // The child runs GeneratedMain on this test's own class path, so the SIGTERM handler under
        // test is the one registered in that main.
        Process program = new ProcessBuilder(TestSupport.JAVA, "-cp", System.getProperty("java.class.path"),
                "-Dquarkus.http.port=" + port, "-Dquarkus.shutdown.timeout=5S", GeneratedMain.class.getName())
                .inheritIO().start();
        // Polls up to 100 times, 200 ms apart, so for about 20 seconds, until the child accepts
        // connections.
        for (int i = 0; i < 100 && !listening(port); i++) {
            Thread.sleep(200);
        }
        assertTrue(listening(port));
        // On Unix-like systems Process.destroy sends SIGTERM; waitFor returns false if the child
        // is still running after 20 seconds.
        program.destroy();
        assertTrue(program.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }

    /**
     * Counts the port as ready once a TCP connection succeeds; the socket is closed again at once.
     */
    static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
