/*
 * During static init, gets the I/O thread detector from the Vert.x core recorder and stores it
 * under proxykey3.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] results = new Object[1];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new VertxCoreRecorder();
        Object value = ((VertxCoreRecorder) results[0]).detector();
        // The blocking-operation control step reads proxykey3 right after this one, so this step
        // must stay ahead of it.
        startupContext.putValue("proxykey3", value);
    }

}
