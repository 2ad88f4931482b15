/*
 * At start, works out the event loop thread count from the Vert.x configuration root and stores it
 * in the startup context, so this task must run before any task that reads that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/*
 * Startup task for VertxCoreProcessor.eventLoopCount. Stores the event loop count supplier under proxykey42; VertxHttpProcessor.openSocket reads it.
 */
public class VertxCoreProcessor$eventLoopCount108466918 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // Config.VertxConfiguration is already filled by the time Config has been loaded.
    context.putValue("proxykey42", new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
