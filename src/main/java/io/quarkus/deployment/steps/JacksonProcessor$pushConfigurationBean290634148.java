/*
 * During static init, turns the Jackson build-time configuration into a support object and stores
 * it under proxykey54.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Read from the static field of the Config class; slot 1 holds it and slot 0 the recorder.
        results[1] = Config.JacksonBuildTimeConfig;
        results[0] = new JacksonRecorder();
        // Needs nothing from the context, so its place in the static-init list is not tied to
        // other steps' keys.
        Object value = ((JacksonRecorder) results[0]).jacksonConfigSupport((JacksonBuildTimeConfig) results[1]);
        startupContext.putValue("proxykey54", value);
    }

}
