/*
 * At each start, boots RESTEasy with two calls on one recorder. start receives the
 * ShutdownContext. vertxRequestHandler then combines the values under proxykey24, proxykey84 and
 * proxykey20 with the HTTP and RESTEasy Vert.x configuration into a request handler, which is
 * stored under proxykey93.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] results = new Object[3];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // This is the same static field that the CORS step reads.
        results[1] = Config.HttpConfiguration_2;
        results[2] = Config.ResteasyVertxConfig;
        results[0] = new ResteasyStandaloneRecorder();
        Object arg0 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ((ResteasyStandaloneRecorder) results[0]).start((ShutdownContext) arg0, false);
        arg0 = startupContext.getValue("proxykey24");
        // proxykey84 holds the bean container from the static-init Arc step, so static init must
        // have finished before doStart runs this step.
        Object arg1 = startupContext.getValue("proxykey84");
        // This value is cast to Executor below, so a value of another type fails with
        // ClassCastException.
        Object arg2 = startupContext.getValue("proxykey20");
        Object value = ((ResteasyStandaloneRecorder) results[0]).vertxRequestHandler((Supplier) arg0, (BeanContainer) arg1,
                (Executor) arg2, (HttpConfiguration) results[1], (ResteasyVertxConfig) results[2]);
        startupContext.putValue("proxykey93", value);
    }

}
