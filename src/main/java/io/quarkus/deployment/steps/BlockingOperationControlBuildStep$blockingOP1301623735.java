/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which does the work;
 * the data array passed in is empty and unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/*
 * Startup task for BlockingOperationControlBuildStep.blockingOP. Hands the IO-thread detector of proxykey41 to the blocking operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP1301623735 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The task that stores proxykey41 must run first. List.of rejects a null element, so a missing
    // value fails with NullPointerException, and a value of another type fails the cast.
    new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey41")));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
