/*
 * Configures the Vert.x extension layer on top of the core instance at startup. configureVertx
 * receives the supplier stored under "proxykey24", two new maps, the NORMAL launch mode and the
 * shutdown context. forceStart is then called with the same supplier, and its result is stored
 * under "proxykey75".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");

        Object[] results = new Object[5];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Slots 1 and 2 share one HashMap, and slots 3 and 4 share another, so both maps reach
        // configureVertx empty.
        results[1] = new HashMap<String, String>();
        results[2] = results[1];
        results[3] = new HashMap<String, Object>();
        results[4] = results[3];
        results[0] = new VertxRecorder();
        Object arg0 = startupContext.getValue("proxykey24");
        Object arg1 = results[2];
        Object arg2 = LaunchMode.valueOf("NORMAL");
        Object arg3 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object arg4 = results[4];
        ((VertxRecorder) results[0]).configureVertx((Supplier) arg0, (Map) arg1, (LaunchMode) arg2, (ShutdownContext) arg3, (Map) arg4);
        arg0 = startupContext.getValue("proxykey24");
        Object value = ((VertxRecorder) results[0]).forceStart((Supplier) arg0);
        startupContext.putValue("proxykey75", value);
    }
    
}
