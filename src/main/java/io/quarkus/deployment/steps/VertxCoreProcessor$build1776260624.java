/*
 * Configures Vert.x with the VertxConfiguration, NORMAL launch mode, the shutdown context, an
 * empty list and the executor from proxykey54. It stores the result and the recorder's main and
 * boss suppliers under proxykey58 to proxykey60. The ThreadPoolSetup task must run first to fill
 * proxykey54, and SyntheticBeansProcessor.initRuntime reads the three keys written here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/*
 * Startup task for VertxCoreProcessor.build: configures Vert.x and exposes the
 * main and boss event loop suppliers.
 */
public class VertxCoreProcessor$build1776260624 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    context.putValue("proxykey58", recorder.configureVertx(Config.VertxConfiguration, LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), new ArrayList(), (ExecutorService) context.getValue("proxykey54")));
    // Both suppliers come from the same recorder instance whose configureVertx call just ran.
    context.putValue("proxykey59", recorder.mainSupplier());
    context.putValue("proxykey60", recorder.bossSupplier());
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
