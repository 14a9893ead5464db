/*
 * Finishes HTTP router setup at startup. It creates a graceful shutdown handler and stores it
 * under "proxykey104", then mounts the framework router from "proxykey96" at "/q/" on the router
 * from "proxykey95". It builds three filters from handlers in the startup context and passes them,
 * with configuration, to finalizeRouter using "/" as a path argument. Keys written by other tasks,
 * such as "proxykey24" and "proxykey20", must already be present when deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");

        Object[] results = new Object[13];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new VertxHttpRecorder();
        Object value = ((VertxHttpRecorder) results[0]).createGracefulShutdownHandler();
        // This value is read back from the same key as arg13 below, so finalizeRouter receives
        // this exact handler instance.
        startupContext.putValue("proxykey104", value);
        Object arg0 = startupContext.getValue("proxykey95");
        Object arg1 = startupContext.getValue("proxykey96");
        ((VertxHttpRecorder) results[0]).mountFrameworkRouter((RuntimeValue) arg0, (RuntimeValue) arg1, "/q/");
        // Slot 7 is the filter list. It is filled only after all three filters exist, and slot 8
        // then points to the same list.
        results[7] = new ArrayList<>();
        // Each filter gets a handler from the startup context and an integer priority: 300 for
        // "proxykey26", 200 for "proxykey48" and 100 for "proxykey49".
        results[1] = new Filters.SimpleFilter();
        Object arg2 = results[1];
        Object arg3 = startupContext.getValue("proxykey26");
        ((Filters.SimpleFilter) arg2).setHandler((Handler) arg3);
        Integer arg4 = 300;
        ((Filters.SimpleFilter) arg2).setPriority(arg4);
        results[2] = arg2;
        results[3] = new Filters.SimpleFilter();
        arg2 = results[3];
        arg3 = startupContext.getValue("proxykey48");
        ((Filters.SimpleFilter) arg2).setHandler((Handler) arg3);
        arg4 = 200;
        ((Filters.SimpleFilter) arg2).setPriority(arg4);
        results[4] = arg2;
        results[5] = new Filters.SimpleFilter();
        arg2 = results[5];
        arg3 = startupContext.getValue("proxykey49");
        ((Filters.SimpleFilter) arg2).setHandler((Handler) arg3);
        arg4 = 100;
        ((Filters.SimpleFilter) arg2).setPriority(arg4);
        results[6] = arg2;
        arg2 = results[7];
        arg3 = results[2];
        ((Collection) arg2).add(arg3);
        arg3 = results[4];
        ((Collection) arg2).add(arg3);
        arg3 = results[6];
        ((Collection) arg2).add(arg3);
        results[8] = arg2;
        results[9] = Config.LiveReloadConfig_2;
        results[10] = Optional.empty();
        results[11] = Config.HttpConfiguration_2;
        results[12] = Config.ShutdownConfig;
        arg2 = startupContext.getValue("proxykey84");
        arg3 = startupContext.getValue("proxykey88");
        Object arg5 = results[8];
        Object arg6 = startupContext.getValue("proxykey24");
        Object arg7 = results[9];
        Object arg8 = results[10];
        // arg9 is the same router value already passed to mountFrameworkRouter as arg0.
        Object arg9 = startupContext.getValue("proxykey95");
        Object arg10 = LaunchMode.valueOf("NORMAL");
        Object arg11 = false;
        Object arg12 = results[11];
        Object arg13 = startupContext.getValue("proxykey104");
        Object arg14 = results[12];
        Object arg15 = startupContext.getValue("proxykey20");
        ((VertxHttpRecorder) results[0]).finalizeRouter((BeanContainer) arg2, (Consumer) arg3, (List) arg5, (Supplier) arg6, (LiveReloadConfig) arg7, (Optional) arg8, (RuntimeValue) arg9, "/", (LaunchMode) arg10, (Boolean) arg11, null, (HttpConfiguration) arg12, (GracefulShutdownFilter) arg13, (ShutdownConfig) arg14, (Executor) arg15);
    }
    
}
