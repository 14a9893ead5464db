/*
 * Sets up context propagation from the executor stored under proxykey20. configureRuntime receives
 * that executor first, then initializeManagedExecutor is called with the same executor and its
 * result is stored under proxykey43.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1986214403 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            holder[0] = new SmallRyeContextPropagationRecorder();
        }
        {
            ((SmallRyeContextPropagationRecorder) holder[0])
                    .configureRuntime((ExecutorService) startupContext
                                .getValue("proxykey20"));
        }
        {
            // The value stored under proxykey43 is read by SyntheticBeansProcessor.initRuntime as
            // the SmallRyeManagedExecutor entry, so this task must run before that one.
            startupContext.putValue("proxykey43",
                    ((SmallRyeContextPropagationRecorder) holder[0])
                                .initializeManagedExecutor((ExecutorService) startupContext
                                            .getValue("proxykey20")));
        }
    }
}
