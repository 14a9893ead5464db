/*
 * During static init, creates the Qute context from empty inputs and stores it under proxykey79.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuteProcessor$initialize_2124382597 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("QuteProcessor.initialize");
        Object[] results = new Object[1];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new QuteRecorder();
        // Three new empty lists and an empty map are passed, so this step adds no template data of
        // its own.
        Object value = ((QuteRecorder) results[0]).createContext(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new HashMap<String, List<String>>());
        startupContext.putValue("proxykey79", value);
    }

}
