/*
 * Connects RESTEasy injection to the bean container: it reads the bean container that the Arc step
 * stored under proxykey84 and passes it to the injector factory recorder with an empty list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.ArrayList;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection2143006352 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = new ArrayList<>();
        results[0] = new ResteasyInjectorFactoryRecorder();
        // The Arc step runs earlier in the same static-init list, and that is what puts proxykey84
        // in place before this read.
        Object arg0 = startupContext.getValue("proxykey84");
        ((ResteasyInjectorFactoryRecorder) results[0]).setup((BeanContainer) arg0, (List) results[1]);
    }

}
