/*
 * During static init, gathers every ThreadContextProvider and every ContextManagerExtension found
 * through ServiceLoader into two lists and passes both to the context propagation recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;
import org.eclipse.microprofile.context.spi.ContextManagerExtension;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] results = new Object[3];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = new ArrayList<>();
        // ServiceLoader.load uses the thread context class loader, so what is found depends on
        // that loader during static init. Iteration creates each provider, so one that cannot be
        // loaded throws ServiceConfigurationError here.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List) results[1])::add);
        results[2] = new ArrayList<>();
        // Same for extensions; when none are found, the list stays empty.
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List) results[2])::add);
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit((List) results[1], (List) results[2]);
    }

}
