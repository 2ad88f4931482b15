/*
 * Completes HTTP routing at startup. It creates and stores a graceful-shutdown handler, passes the
 * routers stored under "proxykey64" and "proxykey165" to mountFrameworkRouter with the "/q/"
 * prefix, and then hands three prioritised filters and many values from the startup context to
 * finalizeRouter. Those routers come from preinitializeRouter and initializeRouter, so both tasks
 * must run before this one. A key that is missing yields null through the casts rather than
 * failing here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig3 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration4 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> runtimeValue5 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                httpConfiguration4);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder6 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                httpBuildTimeConfig3, runtimeValue5);
        // The handler is stored under "proxykey167" and read back further down as a
        // GracefulShutdownFilter, so this put must stay ahead of that read.
        startupContext.putValue("proxykey167", vertxHttpRecorder6.createGracefulShutdownHandler());

        io.quarkus.runtime.RuntimeValue runtimeValue8 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.quarkus.runtime.RuntimeValue runtimeValue9 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");

        // "proxykey64" is the base router from preinitializeRouter and "proxykey165" is the second
        // router from initializeRouter, which carries the health routes.
        vertxHttpRecorder6.mountFrameworkRouter(runtimeValue8, runtimeValue9, "/q/");

        // The capacity of 3 matches the three filters added below. Each filter wraps a handler
        // taken from the context and carries its own priority (200, 100, 300), while the list
        // itself keeps insertion order rather than priority order.
        java.util.ArrayList arrayList10 = new java.util.ArrayList(3);
        io.vertx.core.Handler handler11 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey26");
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter12 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        simpleFilter12.setHandler(handler11);
        simpleFilter12.setPriority(200);
        arrayList10.add(simpleFilter12);
        io.vertx.core.Handler handler13 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey30");
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter14 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        simpleFilter14.setHandler(handler13);
        simpleFilter14.setPriority(100);
        arrayList10.add(simpleFilter14);
        io.vertx.core.Handler handler15 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey48");
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter16 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        simpleFilter16.setHandler(handler15);
        simpleFilter16.setPriority(300);
        arrayList10.add(simpleFilter16);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig17 = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        // An empty Optional is passed to finalizeRouter as a fixed argument, so nothing here
        // supplies that value.
        java.util.Optional optional18 = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig19 = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.arc.runtime.BeanContainer beanContainer20 = (io.quarkus.arc.runtime.BeanContainer) startupContext
                .getValue("proxykey153");

        java.util.function.Consumer consumer21 = (java.util.function.Consumer) startupContext
                .getValue("proxykey160");
        java.util.function.Supplier supplier22 = (java.util.function.Supplier) startupContext
                .getValue("proxykey58");
        io.quarkus.runtime.RuntimeValue runtimeValue23 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.quarkus.runtime.RuntimeValue runtimeValue24 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey65");

        // The launch mode is resolved by name through Enum.valueOf. A name that is not in the enum
        // would throw IllegalArgumentException at startup.
        io.quarkus.runtime.LaunchMode launchMode25 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");

        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter26 = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) startupContext
                .getValue("proxykey167");
        java.util.concurrent.Executor executor27 = (java.util.concurrent.Executor) startupContext
                .getValue("proxykey54");
        // Besides the context values, finalizeRouter receives fixed arguments: the root path "/",
        // false, null and the NORMAL launch mode. runtimeValue23 reads "proxykey64" again, the
        // same key already used for the mount above.
        vertxHttpRecorder6.finalizeRouter(beanContainer20, consumer21, arrayList10, supplier22, liveReloadConfig17,
                optional18, runtimeValue23, runtimeValue24, "/", launchMode25, false, null, gracefulShutdownFilter26,
                shutdownConfig19, executor27);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
