/*
 * Builds, during startup, the table that binds security checks to methods. One
 * SecurityCheckRecorder creates each check (roles-allowed, permit-all, authenticated, deny-all)
 * and stores it in the shared StartupContext under a proxykey name. It then stores a fresh builder
 * under proxykey69. Each later block reads that builder and one stored check back from the
 * context, and registers the check for one method named by class, method name and parameter type
 * names. The closing create call is passed the builder only after all eleven registrations.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // The holder has 14 slots: slot 0 keeps the recorder, slots 1 and 2 the role arrays, and
        // slots 3 to 13 the parameter type arrays, one for each of the eleven addMethod calls.
        // Adding a registration therefore needs a larger array.
        deploy_0(context, new Object[14]);
    }

    public void deploy_0(StartupContext startupContext, Object[] holder) {
        {
            holder[1] = new String[] { "" };
            // The single recorder created here makes every check, the builder and every
            // registration below, so it must exist before the rolesAllowed call on the next line.
            holder[0] = new SecurityCheckRecorder();
            startupContext.putValue("proxykey57",
                    ((SecurityCheckRecorder) holder[0]).rolesAllowed((String[]) holder[1]));
        }
        {
            holder[2] = new String[] { "" };
            // A second, separate roles-allowed check is built from an equal one-element role array
            // and stored under proxykey58. It is used for the RolesAllowedInterceptor intercept
            // method, while proxykey57 goes to that class's constructor.
            startupContext.putValue("proxykey58",
                    ((SecurityCheckRecorder) holder[0]).rolesAllowed((String[]) holder[2]));
        }
        {
            // Two permit-all checks, under proxykey59 and proxykey60, go to the
            // PermitAllInterceptor constructor and its intercept method respectively.
            startupContext.putValue("proxykey59", ((SecurityCheckRecorder) holder[0]).permitAll());
        }
        {
            startupContext.putValue("proxykey60", ((SecurityCheckRecorder) holder[0]).permitAll());
        }
        {
            // Five authenticated checks, proxykey61 to proxykey65, are stored here, and each one
            // is read by exactly one addMethod call below.
            startupContext.putValue("proxykey61", ((SecurityCheckRecorder) holder[0]).authenticated());
        }
        {
            startupContext.putValue("proxykey62", ((SecurityCheckRecorder) holder[0]).authenticated());
        }
        {
            startupContext.putValue("proxykey63", ((SecurityCheckRecorder) holder[0]).authenticated());
        }
        {
            startupContext.putValue("proxykey64", ((SecurityCheckRecorder) holder[0]).authenticated());
        }
        {
            startupContext.putValue("proxykey65", ((SecurityCheckRecorder) holder[0]).authenticated());
        }
        {
            // The two deny-all checks go to the DenyAllInterceptor: proxykey66 to its constructor
            // and proxykey67 to intercept.
            startupContext.putValue("proxykey66", ((SecurityCheckRecorder) holder[0]).denyAll());
        }
        {
            startupContext.putValue("proxykey67", ((SecurityCheckRecorder) holder[0]).denyAll());
        }
        {
            // The builder must be stored before the first addMethod block, because every
            // registration reads it back through proxykey69.
            startupContext.putValue("proxykey69", ((SecurityCheckRecorder) holder[0]).newBuilder());
        }
        {
            // The arguments are builder, class name, method name, parameter type names and check.
            // "<init>" is the JVM name for a constructor, and the empty array means the
            // constructor takes no parameters.
            holder[3] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>",
                        (String[]) holder[3], (SecurityCheck) startupContext.getValue("proxykey59"));
        }
        {
            holder[4] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>",
                        (String[]) holder[4], (SecurityCheck) startupContext.getValue("proxykey64"));
        }
        {
            // A one-element array naming InvocationContext picks out the
            // intercept(InvocationContext) method rather than any other overload of that name.
            holder[5] = new String[] { "javax.interceptor.InvocationContext" };
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept",
                        (String[]) holder[5], (SecurityCheck) startupContext.getValue("proxykey60"));
        }
        {
            holder[6] = new String[] { "javax.interceptor.InvocationContext" };
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept",
                        (String[]) holder[6], (SecurityCheck) startupContext.getValue("proxykey65"));
        }
        {
            holder[7] = new String[] { "javax.interceptor.InvocationContext" };
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept",
                        (String[]) holder[7], (SecurityCheck) startupContext.getValue("proxykey67"));
        }
        {
            holder[8] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>",
                        (String[]) holder[8], (SecurityCheck) startupContext.getValue("proxykey57"));
        }
        {
            // Three UserResource methods are registered: its constructor,
            // setSecurityIdentity(SecurityIdentity) and me(). Each gets its own authenticated
            // check, from proxykey61, proxykey63 and proxykey62 in that order.
            holder[9] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "org.kie.kogito.security.UserResource", "<init>", (String[]) holder[9],
                        (SecurityCheck) startupContext.getValue("proxykey61"));
        }
        {
            holder[10] = new String[] { "io.quarkus.security.identity.SecurityIdentity" };
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "org.kie.kogito.security.UserResource", "setSecurityIdentity",
                        (String[]) holder[10], (SecurityCheck) startupContext.getValue("proxykey63"));
        }
        {
            holder[11] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>",
                        (String[]) holder[11], (SecurityCheck) startupContext.getValue("proxykey66"));
        }
        {
            holder[12] = new String[] { "javax.interceptor.InvocationContext" };
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept",
                        (String[]) holder[12], (SecurityCheck) startupContext.getValue("proxykey58"));
        }
        {
            // This is the last registration; the create call below receives the builder once all
            // eleven methods have been added to it.
            holder[13] = new String[] {};
            ((SecurityCheckRecorder) holder[0]).addMethod(
                        (RuntimeValue) startupContext.getValue("proxykey69"),
                        "org.kie.kogito.security.UserResource", "me", (String[]) holder[13],
                        (SecurityCheck) startupContext.getValue("proxykey62"));
        }
        {
            ((SecurityCheckRecorder) holder[0])
                    .create((RuntimeValue) startupContext.getValue("proxykey69"));
        }
    }
}
