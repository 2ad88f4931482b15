/*
 * Starts the HTTP server at startup by calling startServer on a newly built VertxHttpRecorder. It
 * passes the suppliers stored in the startup context under "proxykey58" and "proxykey42", the
 * shared ShutdownContext, the NORMAL launch mode, fixed boolean flags and an empty list. Any
 * Throwable from that work is rethrown unchanged through sneakyThrow, so deploy needs no throws
 * clause even for checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        try {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig3 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration4 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> runtimeValue5 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                    httpConfiguration4);
            io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder6 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                    httpBuildTimeConfig3, runtimeValue5);
            java.util.ArrayList arrayList7 = new java.util.ArrayList();
            java.util.function.Supplier supplier8 = (java.util.function.Supplier) startupContext
                    .getValue("proxykey58");
            // The ShutdownContext is stored under its class name rather than a "proxykey" key.
            // VertxProcessor.build reads it under the same key.
            io.quarkus.runtime.ShutdownContext shutdownContext9 = (io.quarkus.runtime.ShutdownContext) startupContext
                    .getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode10 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            java.util.function.Supplier supplier11 = (java.util.function.Supplier) startupContext
                    .getValue("proxykey42");
            vertxHttpRecorder6.startServer(supplier8, shutdownContext9, launchMode10, false, true, supplier11,
                    arrayList7, false);
        } catch (java.lang.Throwable throwable12) {
            // sneakyThrow never returns normally. The throw keyword only marks the branch as
            // ending, and the caller receives the original exception, not a wrapper.
            throw sneakyThrow(throwable12);
        }

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // At the call site, T is inferred as RuntimeException, so this unchecked cast lets a
        // checked Throwable escape without being declared.
        throw (T) throwable;
    }

}
