package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {

        // The step name is recorded before any route is added, so it stays current for the whole
        // of deploy_0.
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, $quarkus$createArray());

    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig3 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration4 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> runtimeValue5 = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration>(
                httpConfiguration4);
        // Each task builds its own recorder from the same two config objects. Values that later
        // tasks need pass through the startup context instead.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder6 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                httpBuildTimeConfig3, runtimeValue5);
        // Two routes share the handler stored under "proxykey75". "/swagger-ui" matches that exact
        // path, and the trailing "*" of the next route makes it a prefix match, for example
        // "/swagger-ui/index.html".
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute7.setPath("/swagger-ui");

        io.quarkus.runtime.RuntimeValue runtimeValue8 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler9 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey75");
        // HandlerType is resolved by name through Enum.valueOf, so a misspelt name would throw
        // IllegalArgumentException during startup rather than at build time.
        io.quarkus.vertx.http.runtime.HandlerType handlerType10 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        // Both Swagger UI routes use NORMAL, unlike the health routes further down, which all use
        // BLOCKING.
        vertxHttpRecorder6.addRoute(runtimeValue8, basicRoute7, handler9, handlerType10);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute11 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute11.setPath("/swagger-ui*");

        io.quarkus.runtime.RuntimeValue runtimeValue12 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler13 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey75");
        io.quarkus.vertx.http.runtime.HandlerType handlerType14 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder6.addRoute(runtimeValue12, basicRoute11, handler13, handlerType14);
        // The second router is created only after the Swagger UI routes are on "proxykey64". The
        // supplier under "proxykey58" must already be in the context, because this task does not
        // store it.
        java.util.function.Supplier supplier15 = (java.util.function.Supplier) startupContext
                .getValue("proxykey58");
        // This is the same recorder call and supplier key that preinitializeRouter uses to create
        // the "proxykey64" router, but the result here is a separate value.
        io.quarkus.runtime.RuntimeValue runtimeValue16 = vertxHttpRecorder6
                .initializeRouter(supplier15);
        // The router must be stored under "proxykey165" before the health routes below read that
        // key back, and finalizeRouter reads it again later.
        startupContext.putValue("proxykey165", runtimeValue16);
        // From here to "/health/started", every route targets the router just stored under
        // "proxykey165". Each gets a new handler instance made in place rather than one from the
        // context, and each uses HandlerType BLOCKING.
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute17 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute17.setPath("/health");

        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler smallRyeHealthHandler18 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue19 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType20 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue19, basicRoute17, smallRyeHealthHandler18, handlerType20);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute21 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The liveness, readiness, group, wellness and startup routes follow the same pattern as
        // "/health", differing only in path and handler class.
        basicRoute21.setPath("/health/live");

        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler smallRyeLivenessHandler22 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue23 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType24 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue23, basicRoute21, smallRyeLivenessHandler22, handlerType24);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute25 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute25.setPath("/health/ready");

        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler smallRyeReadinessHandler26 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue27 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType28 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue27, basicRoute25, smallRyeReadinessHandler26, handlerType28);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute29 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute29.setPath("/health/group");

        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler smallRyeHealthGroupHandler30 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue31 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType32 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue31, basicRoute29, smallRyeHealthGroupHandler30, handlerType32);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute33 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute33.setPath("/health/well");

        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler smallRyeWellnessHandler34 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue35 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType36 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue35, basicRoute33, smallRyeWellnessHandler34, handlerType36);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute37 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute37.setPath("/health/started");

        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler smallRyeStartupHandler38 = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();

        io.quarkus.runtime.RuntimeValue runtimeValue39 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey165");
        io.quarkus.vertx.http.runtime.HandlerType handlerType40 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue39, basicRoute37, smallRyeStartupHandler38, handlerType40);
        // The Swagger document routes go back onto the "proxykey64" router and share the handler
        // stored under "proxykey82". Only "/swagger" is BLOCKING, while "/swagger.json",
        // "/swagger.yaml" and "/swagger.yml" use NORMAL.
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute41 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute41.setPath("/swagger");

        io.quarkus.runtime.RuntimeValue runtimeValue42 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler43 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey82");
        io.quarkus.vertx.http.runtime.HandlerType handlerType44 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("BLOCKING");
        vertxHttpRecorder6.addRoute(runtimeValue42, basicRoute41, handler43, handlerType44);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute45 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute45.setPath("/swagger.json");

        io.quarkus.runtime.RuntimeValue runtimeValue46 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler47 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey82");
        io.quarkus.vertx.http.runtime.HandlerType handlerType48 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        // Adding another document format means adding one more BasicRoute with the same handler
        // key. Its HandlerType should be chosen on purpose, because the existing routes do not all
        // use the same one.
        vertxHttpRecorder6.addRoute(runtimeValue46, basicRoute45, handler47, handlerType48);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute49 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute49.setPath("/swagger.yaml");

        io.quarkus.runtime.RuntimeValue runtimeValue50 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler51 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey82");
        io.quarkus.vertx.http.runtime.HandlerType handlerType52 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder6.addRoute(runtimeValue50, basicRoute49, handler51, handlerType52);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute53 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute53.setPath("/swagger.yml");

        io.quarkus.runtime.RuntimeValue runtimeValue54 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler55 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey82");
        io.quarkus.vertx.http.runtime.HandlerType handlerType56 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder6.addRoute(runtimeValue54, basicRoute53, handler55, handlerType56);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute57 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute57.setPath("/");
        basicRoute57.setOrder(10001);

        io.quarkus.runtime.RuntimeValue runtimeValue58 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler59 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey163");
        io.quarkus.vertx.http.runtime.HandlerType handlerType60 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder6.addRoute(runtimeValue58, basicRoute57, handler59, handlerType60);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute61 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute61.setPath("/*");
        basicRoute61.setOrder(10001);

        io.quarkus.runtime.RuntimeValue runtimeValue62 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey64");

        io.vertx.core.Handler handler63 = (io.vertx.core.Handler) startupContext
                .getValue("proxykey163");
        io.quarkus.vertx.http.runtime.HandlerType handlerType64 = io.quarkus.vertx.http.runtime.HandlerType
                .valueOf("NORMAL");
        vertxHttpRecorder6.addRoute(runtimeValue62, basicRoute61, handler63, handlerType64);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
