/*
 * During static init, builds the RESTEasy deployment and hands it to the recorder with root path
 * "/". It creates a Quarkus deployment and registers one resource class by name. It then adds the
 * security exception mappers, the security context filter and the object mapper resolver as
 * providers, and sets the injector factory class.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper;
import io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper;
import io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper;
import io.quarkus.resteasy.runtime.ForbiddenExceptionMapper;
import io.quarkus.resteasy.runtime.SecurityContextFilter;
import io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.Arrays;
import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = new QuarkusResteasyDeployment();
        // This is the same object as slot 1, seen through the RESTEasy interface so its lists can
        // be filled before staticInit.
        ResteasyDeployment arg0 = (ResteasyDeployment) results[1];
        // This is the only resource class registered, given as a plain string, so renaming that
        // class means editing this literal.
        arg0.getScannedResourceClasses().add("org.kie.kogito.security.UserResource");
        // The provider names come from class objects, so renaming a mapper class keeps this list
        // correct without edits.
        arg0.getProviderClasses().addAll(Arrays.asList(UnauthorizedExceptionMapper.class.getName(),
                ForbiddenExceptionMapper.class.getName(), AuthenticationFailedExceptionMapper.class.getName(),
                AuthenticationRedirectExceptionMapper.class.getName(),
                AuthenticationCompletionExceptionMapper.class.getName(), SecurityContextFilter.class.getName(),
                QuarkusObjectMapperContextResolver.class.getName()));
        arg0.setInjectorFactoryClass(QuarkusInjectorFactory.class.getName());
        // staticInit receives the deployment only after its resource list, provider list and
        // injector factory class are all set.
        results[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) results[0]).staticInit(arg0, "/");
    }

}
