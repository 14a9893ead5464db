/*
 * At each start, builds a CORS handler from the run-time HTTP configuration and stores it under
 * proxykey26.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // The field is read when the step runs, so the handler reflects its value at doStart.
        results[1] = Config.HttpConfiguration_2;
        results[0] = new CORSRecorder();
        Object value = ((CORSRecorder) results[0]).corsHandler((HttpConfiguration) results[1]);
        startupContext.putValue("proxykey26", value);
    }

}
