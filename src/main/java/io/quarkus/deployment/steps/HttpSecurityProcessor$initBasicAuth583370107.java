/*
 * At each start, builds the basic-auth setup from the HTTP build-time configuration and stores the
 * result under proxykey28 in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Taken from a static field of the Config class when the step runs.
        results[1] = Config.HttpBuildTimeConfig;
        results[0] = new HttpSecurityRecorder();
        // Only the build-time config is passed and nothing is read from the context, so this step
        // has no ordering need on earlier steps.
        Object value = ((HttpSecurityRecorder) results[0]).setupBasicAuth((HttpBuildTimeConfig) results[1]);
        startupContext.putValue("proxykey28", value);
    }

}
