/*
 * Configures the core Vert.x instance at startup and publishes three values: the object returned
 * by configureVertx under "proxykey24", then mainSupplier's result under "proxykey31" and
 * bossSupplier's under "proxykey32". One recorder instance makes all three calls in that order, so
 * both suppliers are requested only after configureVertx has run. Other tasks read "proxykey24"
 * and cast it to Supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");

        Object[] results = new Object[4];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.VertxConfiguration;
        results[2] = new ArrayList<>();
        // Slots 2 and 3 refer to one ArrayList, so configureVertx receives as arg3 the list
        // created here, still empty.
        results[3] = results[2];
        results[0] = new VertxCoreRecorder();
        Object arg0 = results[1];
        LaunchMode arg1 = LaunchMode.valueOf("NORMAL");
        Object arg2 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object arg3 = results[3];
        Object value = ((VertxCoreRecorder) results[0]).configureVertx((VertxConfiguration) arg0, arg1, (ShutdownContext) arg2, (List) arg3);
        startupContext.putValue("proxykey24", value);
        value = ((VertxCoreRecorder) results[0]).mainSupplier();
        startupContext.putValue("proxykey31", value);
        value = ((VertxCoreRecorder) results[0]).bossSupplier();
        startupContext.putValue("proxykey32", value);
    }
    
}
