/*
 * Gathers the runtime values that back synthetic beans into one map and passes it to
 * ArcRecorder.initRuntimeSupplierBeans. Each key is a bean type's class name with dots replaced by
 * underscores, plus a suffix. Each value is read from the shared StartupContext: most come under
 * proxykey names stored by earlier tasks, and one comes under the raw command-line arguments key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Three slots: 1 builds the map, 2 aliases it for the call, and 0 holds the recorder.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            // A HashMap, so the order of the puts is free, while a repeated key would overwrite
            // the earlier value. The two EventLoopGroup entries differ only in their suffixes and
            // stay separate, filled from proxykey32 and proxykey31. The SmallRyeManagedExecutor
            // entry depends on the SmallRyeContextPropagationProcessor build task having already
            // stored proxykey43.
            holder[1] = new HashMap<>();
        }
        {
            ((Map) holder[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                        startupContext.getValue("proxykey32"));
        }
        {
            ((Map) holder[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext.getValue("proxykey24"));
        }
        {
            ((Map) holder[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext
                                    .getValue("proxykey43"));
        }
        {
            ((Map) holder[1]).put(
                        "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext
                                    .getValue("proxykey28"));
        }
        {
            ((Map) holder[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                        startupContext
                                    .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        }
        {
            ((Map) holder[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                        startupContext.getValue("proxykey31"));
        }
        {
            ((Map) holder[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext.getValue("proxykey45"));
        }
        {
            holder[2] = holder[1];
        }
        {
            holder[0] = new ArcRecorder();
        }
        {
            ((ArcRecorder) holder[0]).initRuntimeSupplierBeans((Map) holder[2]);
        }
    }
}
