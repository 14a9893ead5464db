/*
 * Assembles the shutdown listeners and hands them, with the shutdown settings, to a
 * ShutdownRecorder. A new ShutdownReadinessListener is added to a list first, then the listener
 * stored by another task under proxykey104. The list and Config.ShutdownConfig then go to
 * setListeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // Six slots: 0 holds the recorder, 1 and 2 the readiness listener, 3 and 4 the list, and 5
        // the config.
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            // An ArrayList keeps insertion order, so the readiness listener stays ahead of the
            // proxykey104 listener in what setListeners receives.
            holder[3] = new ArrayList<>();
        }
        {
            holder[1] = new ShutdownReadinessListener();
        }
        {
            holder[2] = holder[1];
        }
        {
            ((Collection) holder[3]).add(holder[2]);
        }
        {
            ((Collection) holder[3]).add(startupContext.getValue("proxykey104"));
        }
        {
            holder[4] = holder[3];
        }
        {
            holder[5] = Config.ShutdownConfig;
        }
        {
            holder[0] = new ShutdownRecorder();
        }
        {
            ((ShutdownRecorder) holder[0]).setListeners((List) holder[4], (ShutdownConfig) holder[5]);
        }
    }
}
