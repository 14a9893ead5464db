/*
 * Starts the HTTP server at startup. It passes several values to startServer: the Vert.x supplier
 * from "proxykey24", the shutdown context, both HTTP configurations, the NORMAL launch mode, two
 * boolean flags and the event-loop count supplier from "proxykey40". Any throwable from these
 * steps is caught and rethrown unchanged, so checked exceptions can leave deploy_0 without being
 * declared.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");

        Object[] results = new Object[3];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {

        try {
        results[1] = Config.HttpBuildTimeConfig;
        results[2] = Config.HttpConfiguration_2;
        results[0] = new VertxHttpRecorder();
        Object arg0 = startupContext.getValue("proxykey24");
        Object arg1 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object arg2 = results[1];
        Object arg3 = results[2];
        Object arg4 = LaunchMode.valueOf("NORMAL");
        Object arg5 = false;
        Object arg6 = true;
        Object arg7 = startupContext.getValue("proxykey40");
        Object arg8 = "";
        ((VertxHttpRecorder) results[0]).startServer((Supplier) arg0, (ShutdownContext) arg1, (HttpBuildTimeConfig) arg2, (HttpConfiguration) arg3, (LaunchMode) arg4, (Boolean) arg5, (Boolean) arg6, (Supplier) arg7, (String) arg8);
        }
        catch (Throwable t) {
            // rethrowUnchecked always throws, so its RuntimeException return value is never used.
            // The original throwable, not a wrapper, reaches the caller.
            rethrowUnchecked(t);
        }
        
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The cast to T is erased and unchecked, so it raises no ClassCastException and ex is
        // thrown as its own type.
        throw (T)ex;
    }
    
}
