/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which hands one
 * listener to the recorder; the empty data array is unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

/*
 * Startup task for ShutdownListenerBuildStep.setupShutdown. Hands the graceful shutdown filter of proxykey167 to the shutdown listeners.
 */
public class ShutdownListenerBuildStep$setupShutdown1063217100 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The task that stores proxykey167 must run first. List.of rejects a null element, so a
    // missing value fails with NullPointerException, and a value of another type fails the cast.
    new ShutdownRecorder(Config.ShutdownConfig).setListeners(List.of((ShutdownListener) context.getValue("proxykey167")));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
