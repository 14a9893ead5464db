/*
 * At each start, sets up OIDC from the OIDC config, the TLS config and the supplier stored under
 * proxykey24, then stores the result under proxykey45.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;
import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        // There are three slots: the recorder, the OIDC config and the TLS config.
        Object[] results = new Object[3];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.OidcConfig;
        results[2] = Config.TlsConfig;
        results[0] = new OidcRecorder();
        // This value is cast to Supplier in the next call, so a value of any other type stored
        // under proxykey24 fails there with ClassCastException.
        Object arg0 = startupContext.getValue("proxykey24");
        Object value = ((OidcRecorder) results[0]).setup((OidcConfig) results[1], (Supplier) arg0, (TlsConfig) results[2]);
        startupContext.putValue("proxykey45", value);
    }

}
