/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which reads one value
 * and stores another; the empty data array is unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/*
 * Startup task for SmallRyeContextPropagationProcessor.build. Stores the managed executor supplier, built on the executor of proxykey54, under proxykey69.
 */
public class SmallRyeContextPropagationProcessor$build449415727 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The executor is read before the recorder call, so the task storing proxykey54 must run
    // earlier, and a value that is not an ExecutorService fails the cast.
    context.putValue("proxykey69", new SmallRyeContextPropagationRecorder().initializeManagedExecutor((ExecutorService) context.getValue("proxykey54")));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
