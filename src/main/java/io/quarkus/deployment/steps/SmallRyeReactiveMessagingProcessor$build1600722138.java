/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which stores the
 * recorder's result; the data array passed in is empty and never read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;

/*
 * Startup task for SmallRyeReactiveMessagingProcessor.build. Stores the reactive messaging context supplier under proxykey125; this application has no channels.
 */
public class SmallRyeReactiveMessagingProcessor$build1600722138 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The four lists are separate, mutable and empty. Raw ArrayList lets them match whatever
    // element types the recorder's parameters declare.
    context.putValue("proxykey125", new SmallRyeReactiveMessagingRecorder().createContext(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
