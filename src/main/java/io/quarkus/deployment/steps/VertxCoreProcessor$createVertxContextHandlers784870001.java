/*
 * Asks a new VertxCoreRecorder for its execution context handler and stores it under proxykey50.
 * The ThreadPoolSetup task reads that key as the ContextHandler for the main executor, so this
 * task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/*
 * Startup task for VertxCoreProcessor.createVertxContextHandlers.
 */
public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    context.putValue("proxykey50", recorder.executionContextHandler());
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
