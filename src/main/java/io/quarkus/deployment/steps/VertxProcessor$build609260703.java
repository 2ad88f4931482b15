/*
 * Configures Vert.x at startup using two empty maps, the NORMAL launch mode and the shared
 * ShutdownContext, then starts it and stores the result of forceStart under "proxykey97".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder3 = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps start empty and nothing fills them before configureVertx receives them.
        java.util.HashMap hashMap4 = new java.util.HashMap();
        java.util.HashMap hashMap5 = new java.util.HashMap();
        java.util.function.Supplier supplier6 = (java.util.function.Supplier) startupContext
                .getValue("proxykey58");
        io.quarkus.runtime.LaunchMode launchMode7 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContext8 = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        // configureVertx is called before forceStart, and both receive the supplier stored under
        // "proxykey58", which is read from the context twice.
        vertxRecorder3.configureVertx(supplier6, hashMap4, launchMode7, shutdownContext8, hashMap5);
        startupContext.putValue("proxykey97", vertxRecorder3.forceStart(
                (java.util.function.Supplier) startupContext
                        .getValue("proxykey58")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
