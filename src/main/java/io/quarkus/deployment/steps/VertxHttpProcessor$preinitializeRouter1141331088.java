/*
 * Creates the base router during startup, then derives a Mutiny router from it, storing them under
 * "proxykey64" and "proxykey65". initializeRouter and finalizeRouter both read "proxykey64", and
 * finalizeRouter also reads "proxykey65", so this task must run before both of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig3 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration4 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> runtimeValue5 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                httpConfiguration4);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder6 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                httpBuildTimeConfig3, runtimeValue5);
        java.util.function.Supplier supplier7 = (java.util.function.Supplier) startupContext
                .getValue("proxykey58");
        // The supplier under "proxykey58" must already be in the context, because this task reads
        // it but does not store it.
        io.quarkus.runtime.RuntimeValue runtimeValue8 = vertxHttpRecorder6
                .initializeRouter(supplier7);
        startupContext.putValue("proxykey64", runtimeValue8);

        // The router is read back from the context right after it is stored, so createMutinyRouter
        // receives the value just put under "proxykey64".
        io.quarkus.runtime.RuntimeValue runtimeValue9 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");
        io.quarkus.runtime.RuntimeValue runtimeValue10 = vertxHttpRecorder6
                .createMutinyRouter(runtimeValue9);
        startupContext.putValue("proxykey65", runtimeValue10);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
