/*
 * During static init, creates the message bundle context and stores it under proxykey76.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.HashMap;
import java.util.Map;

public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        Object[] results = new Object[1];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new MessageBundleRecorder();
        // Both maps are new and empty, and this step keeps no reference to them after the call.
        Object value = ((MessageBundleRecorder) results[0]).createContext(new HashMap<String, String>(),
                new HashMap<String, Map<String, Class<?>>>());
        startupContext.putValue("proxykey76", value);
    }

}
