/*
 * Boots the RESTEasy request handler on Vert.x at runtime. The recorder is built around a
 * RuntimeValue that wraps the runtime HTTP configuration. vertxRequestHandler gets the supplier
 * from proxykey58, the executor from proxykey54 and a ResteasyVertxConfig, and its handler is
 * stored as proxykey163. start is then called with the ShutdownContext, after the handler has been
 * stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    public ResteasyStandaloneBuildStep$boot1866225954() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration bean1 = Config.HttpConfiguration_2;
        // Unlike the static-init step, which gives its recorder an empty RuntimeValue, this one
        // wraps the HTTP configuration.
        RuntimeValue bean2 = new RuntimeValue(bean1);
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder bean3 = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(bean2);
        io.quarkus.resteasy.runtime.ResteasyVertxConfig bean4 = new io.quarkus.resteasy.runtime.ResteasyVertxConfig();
        // The buffer size is the only field set on this new config object.
        bean4.responseBufferSize = 8191;
        context.putValue("proxykey163", bean3
            .vertxRequestHandler((Supplier) context
            .getValue("proxykey58"), (Executor) context
            .getValue("proxykey54"), bean4));
        // start runs last, once the handler exists on the context. The false flag is passed
        // through as it stands.
        bean3.start(((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
