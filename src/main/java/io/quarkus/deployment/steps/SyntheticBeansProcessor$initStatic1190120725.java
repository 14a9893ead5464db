/*
 * Fills a map with three static-init values from the StartupContext and passes it to
 * ArcRecorder.initStaticSupplierBeans. Keys are the underscore-joined class name plus a suffix.
 * The values are the Qute context (proxykey79), the message bundle context (proxykey76) and the
 * Jackson config support (proxykey54).
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            // The map is complete before the ArcRecorder is created, and initStaticSupplierBeans
            // receives it through the alias in slot 2, so any new entry must be put before that
            // call.
            holder[1] = new HashMap<>();
        }
        {
            ((Map) holder[1]).put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext
                                    .getValue("proxykey79"));
        }
        {
            ((Map) holder[1]).put(
                        "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext
                                    .getValue("proxykey76"));
        }
        {
            ((Map) holder[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                        startupContext
                                    .getValue("proxykey54"));
        }
        {
            holder[2] = holder[1];
        }
        {
            holder[0] = new ArcRecorder();
        }
        {
            ((ArcRecorder) holder[0]).initStaticSupplierBeans((Map) holder[2]);
        }
    }
}
