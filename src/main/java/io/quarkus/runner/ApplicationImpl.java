/*
 * Boots the application through one shared StartupContext. The static block runs the static-init
 * steps, doStart sets the arguments and runs the run-time steps, and doStop closes the context.
 * Each step reads values that earlier steps stored by key and stores its own, so the order of each
 * list is a dependency order.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Runs the recorded steps in the order a Quarkus build gives them: the static-init ones once, when the class is
 * initialised, and the run-time ones on each start.
 */
public class ApplicationImpl extends Application {
    /**
     * Shared by both phases and every step, so values stored during static init, such as
     * proxykey84, are read again by run-time steps.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        // A throwing step stops the steps after it, and because this runs during class
        // initialisation, the class then fails with ExceptionInInitializerError.
        deploy(new StaticResourcesProcessor$staticInit_1777814589(),
                new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new JacksonProcessor$pushConfigurationBean290634148(),
                new QuteProcessor$initialize_2124382597(),
                new MessageBundleProcessor$initBundleContext87446725(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_1025303321(),
                new SecurityProcessor$gatherSecurityChecks_364299317(),
                new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023(),
                new ResteasyCommonProcessor$setupResteasyInjection2143006352(),
                new ResteasyStandaloneBuildStep$staticInit_210558872());
    }

    @Override
    protected void doStart(String[] args) {
        // Set before any run-time step runs, so those steps can take the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(new ThreadPoolSetup$createExecutor_168269452(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build_956362597(),
                new SmallRyeContextPropagationProcessor$build1986214403(),
                new VertxProcessor$build609260703(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new VertxHttpProcessor$cors_1956812358(),
                new HttpSecurityProcessor$initBasicAuth583370107(),
                new OidcBuildStep$setup_635434700(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new ResteasyStandaloneBuildStep$boot1173861480(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new VertxHttpProcessor$openSocket_2064782366());
    }

    /**
     * Runs steps strictly in argument order with no error handling, so an exception ends the loop
     * at that step.
     */
    static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        // Closes the same context that the static block and doStart filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "task-console";
    }
}
