/*
 * Hands the blocking-operation control a one-element list holding the value stored under
 * proxykey3, which the I/O thread detector step puts there just before this step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        // Slot 1 is the list and slot 0 the recorder.
        Object[] results = new Object[2];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // The list is filled from the context before control is called, so proxykey3 must already
        // be stored when this step runs.
        results[1] = new ArrayList<>();
        ((Collection) results[1]).add(startupContext.getValue("proxykey3"));
        results[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) results[0]).control((List) results[1]);
    }

}
