/*
 * Builds the HTTP request-body handler during startup and stores it in the shared startup context
 * under "proxykey56", where later startup tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        // The step name is set first, so it is already current while deploy_0 runs.
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig3 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration4 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> runtimeValue5 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                httpConfiguration4);
        // The recorder is built from the build-time config and the runtime HTTP configuration
        // wrapped in a RuntimeValue. Only the handler it creates is kept, and the recorder itself
        // is dropped.
        startupContext.putValue("proxykey56", new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                httpBuildTimeConfig3, runtimeValue5).createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
