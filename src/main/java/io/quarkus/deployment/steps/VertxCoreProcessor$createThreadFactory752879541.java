/*
 * At application start, creates the worker thread factory for the normal launch mode and stores it
 * in the startup context, so that the tasks running after it can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/*
 * Startup task for VertxCoreProcessor.createThreadFactory. Stores the worker thread factory under proxykey37; ThreadPoolSetup.createExecutor reads it.
 */
public class VertxCoreProcessor$createThreadFactory752879541 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.createThreadFactory");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The mode is looked up by its constant name, so it is LaunchMode.NORMAL.
    context.putValue("proxykey37", new VertxCoreRecorder().createThreadFactory(LaunchMode.valueOf("NORMAL")));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
