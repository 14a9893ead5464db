/*
 * Starts the bean container as one startup step. deploy names the step on the shared
 * StartupContext and hands deploy_0 a two-slot array. deploy_0 gets the container from ArcRecorder
 * using the context's ShutdownContext, turns it into a bean container with an empty list, and
 * stores that under proxykey84. Any throwable from these calls leaves deploy_0 unchanged through
 * rethrowUnchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Slot 0 holds the recorder and slot 1 the list, so a caller passing its own array to
        // deploy_0 needs at least two slots.
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        try {
        results[1] = new ArrayList<>();
        results[0] = new ArcRecorder();
        Object arg0 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object value = ((ArcRecorder) results[0]).getContainer((ShutdownContext) arg0);
        value = ((ArcRecorder) results[0]).initBeanContainer((ArcContainer) value, (List) results[1]);
        // The RESTEasy injection and boot steps read this key, so this step must run before both
        // of them.
        startupContext.putValue("proxykey84", value);
        } catch (Throwable t) {
            rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T)ex;
    }

}
