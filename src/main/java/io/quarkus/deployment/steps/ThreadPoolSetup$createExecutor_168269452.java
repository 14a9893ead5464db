/*
 * Creates the runtime executor at startup. A new ExecutorRecorder receives the shutdown context
 * from the startup context, the thread pool configuration and the NORMAL launch mode. The object
 * returned by setupRunTime is stored under "proxykey20", where the finalizeRouter task reads it
 * and casts it to Executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        // Slot 0 holds the recorder and slot 1 the configuration, so two slots are enough.
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.ThreadPoolConfig;
        results[0] = new ExecutorRecorder();
        Object arg0 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object arg1 = results[1];
        LaunchMode arg2 = LaunchMode.valueOf("NORMAL");
        Object value = ((ExecutorRecorder) results[0]).setupRunTime((ShutdownContext) arg0, (ThreadPoolConfig) arg1, arg2);
        startupContext.putValue("proxykey20", value);
    }
    
}
