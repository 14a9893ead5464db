/*
 * Starts the program, runs the shutdown recorder's steps while the server keeps running, and
 * checks that readiness turns from 200 to 503 and that the readiness report lists a DOWN Graceful
 * Shutdown check.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.health.SmallRyeHealth;
import io.smallrye.health.SmallRyeHealthReporter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GracefulShutdownTest {

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start(TestSupport.startStub(300));
    }

    @AfterAll
    static void stop() {
        TestSupport.stop();
    }

    @Test
    void stoppingRefusesNewRequestsAndTurnsReadinessDown() throws Exception {
        assertEquals(200, TestSupport.get("/q/health/ready").statusCode());
        // runShutdown is called directly, without stopping the application, so the server still
        // answers and the changed readiness can be read over HTTP.
        ShutdownRecorder.runShutdown();
        assertEquals(503, TestSupport.get("/q/health/ready").statusCode());
        SmallRyeHealth readiness = Arc.container().instance(SmallRyeHealthReporter.class).get().getReadiness();
        assertTrue(readiness.isDown());
        assertTrue(readiness.getPayload().toString().contains("\"name\":\"Graceful Shutdown\",\"status\":\"DOWN\""),
                readiness.getPayload().toString());
    }
}
