/*
 * Calls start on a new StaticResourcesRecorder and stores the returned value in the shared context
 * under proxykey88 for later startup tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            // This recorder is a new instance, separate from the one the staticInit task creates.
            holder[0] = new StaticResourcesRecorder();
        }
        {
            startupContext.putValue("proxykey88",
                    ((StaticResourcesRecorder) holder[0]).start());
        }
    }
}
