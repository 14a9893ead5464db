/*
 * Computes the event-loop thread count from the Vert.x configuration with a fresh recorder and
 * stores the result under "proxykey40". The openSocket task reads that key as a Supplier, so this
 * task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");

        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.VertxConfiguration;
        results[0] = new VertxCoreRecorder();
        Object arg0 = results[1];
        Object value = ((VertxCoreRecorder) results[0]).calculateEventLoopThreads((VertxConfiguration) arg0);
        startupContext.putValue("proxykey40", value);
    }
    
}
