/*
 * deploy sets the step name, then deploy_0 creates a new VertxCoreRecorder and stores the result
 * of its detector call under proxykey41 in the shared startup context for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/*
 * Startup task for VertxCoreProcessor.ioThreadDetector.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    context.putValue("proxykey41", recorder.detector());
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
