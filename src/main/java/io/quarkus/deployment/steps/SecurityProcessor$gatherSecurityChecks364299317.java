/*
 * Creates security checks, registers each one for a method of a built-in security interceptor, and
 * then builds the registry. The same SecurityCheckRecorder is used for every call. Each check is
 * created and stored under its own context key, then read back when its method is registered on
 * the builder kept under proxykey94. create is called last on that builder and its result is not
 * stored here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder bean1 = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // Each rolesAllowed call gets its own one-element array. The element is passed as it
        // stands.
        String[] string2 = new String[1];
        string2[0] = "";
        context.putValue("proxykey85", bean1
            .rolesAllowed(string2));
        String[] string3 = new String[1];
        string3[0] = "";
        context.putValue("proxykey86", bean1
            .rolesAllowed(string3));
        // permitAll, authenticated and denyAll are each called twice so that the constructor and
        // the intercept method of the matching interceptor get separate check objects, under
        // consecutive keys.
        context.putValue("proxykey87", bean1
            .permitAll());
        context.putValue("proxykey88", bean1
            .permitAll());
        context.putValue("proxykey89", bean1
            .authenticated());
        context.putValue("proxykey90", bean1
            .authenticated());
        context.putValue("proxykey91", bean1
            .denyAll());
        context.putValue("proxykey92", bean1
            .denyAll());
        // The builder is stored under proxykey94 and read back from the context by every addMethod
        // call and by create below.
        context.putValue("proxykey94", bean1
            .newBuilder());
        // Parameter types are given as an array of class name strings. An empty array stands for a
        // method with no parameters, which here is the "<init>" constructor.
        String[] string5 = new String[0];
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", string5, (SecurityCheck) context
            .getValue("proxykey87"));
        // The intercept methods take one parameter, identified by the InvocationContext class
        // name.
        String[] string6 = new String[1];
        string6[0] = "javax.interceptor.InvocationContext";
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", string6, (SecurityCheck) context
            .getValue("proxykey88"));
        String[] string7 = new String[1];
        string7[0] = "javax.interceptor.InvocationContext";
        // For RolesAllowedInterceptor, intercept gets proxykey86 and the constructor gets
        // proxykey85. That is the reverse of the order in which the two keys were created, so the
        // key reads must stay paired with the right method.
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", string7, (SecurityCheck) context
            .getValue("proxykey86"));
        String[] string8 = new String[0];
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", string8, (SecurityCheck) context
            .getValue("proxykey85"));
        // For DenyAllInterceptor, the constructor gets proxykey91 and intercept gets proxykey92.
        String[] string9 = new String[0];
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", string9, (SecurityCheck) context
            .getValue("proxykey91"));
        String[] string10 = new String[1];
        string10[0] = "javax.interceptor.InvocationContext";
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", string10, (SecurityCheck) context
            .getValue("proxykey92"));
        String[] string11 = new String[0];
        // For AuthenticatedInterceptor, the constructor gets proxykey89 and intercept gets
        // proxykey90.
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", string11, (SecurityCheck) context
            .getValue("proxykey89"));
        String[] string12 = new String[1];
        string12[0] = "javax.interceptor.InvocationContext";
        bean1
            .addMethod((RuntimeValue) context
            .getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", string12, (SecurityCheck) context
            .getValue("proxykey90"));
        // create runs only after all eight addMethod calls. A method added after this call would
        // not be part of the result.
        bean1
            .create((RuntimeValue) context
            .getValue("proxykey94"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
