/*
 * During static init, one recorder creates the authentication mechanism handler and then the
 * permission check handler, and the step stores them under proxykey48 and proxykey49 for later
 * steps to fetch.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] results = new Object[1];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = new HttpSecurityRecorder();
        // Only the proactive flag of the auth build-time config reaches the handler.
        boolean arg0 = Config.HttpBuildTimeConfig.auth.proactive;
        Object value = ((HttpSecurityRecorder) results[0]).authenticationMechanismHandler(arg0);
        startupContext.putValue("proxykey48", value);
        // Uses the same recorder instance as the first call and stores its handler under a
        // separate key.
        value = ((HttpSecurityRecorder) results[0]).permissionCheckHandler();
        startupContext.putValue("proxykey49", value);
    }

}
