/*
 * Runs at application start: builds the static resources route consumer from an empty set of paths
 * and stores it in the startup context, where later tasks fetch it by key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

/*
 * Startup task for StaticResourcesProcessor.runtimeInit. Stores the static resources route consumer under proxykey160; finalizeRouter reads it.
 */
public class StaticResourcesProcessor$runtimeInit1647455269 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
    // The data array is always empty, and deploy_0 never reads it.
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    context.putValue("proxykey160", new StaticResourcesRecorder().start(new HashSet()));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
