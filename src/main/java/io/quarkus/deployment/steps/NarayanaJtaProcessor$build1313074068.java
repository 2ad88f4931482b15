/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which configures one
 * recorder through a fixed sequence of calls; the empty data array is unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Properties;

/*
 * Startup task for NarayanaJtaProcessor.build. Sets up the Narayana transaction manager from its config.
 */
public class NarayanaJtaProcessor$build1313074068 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    NarayanaJtaRecorder recorder = new NarayanaJtaRecorder();
    // The calls run in this order on one recorder, and node name, default timeout and config all
    // come from the same configuration object.
    recorder.setDefaultProperties(new Properties());
    recorder.setNodeName(Config.TransactionManagerConfiguration);
    recorder.setDefaultTimeout(Config.TransactionManagerConfiguration);
    recorder.setConfig(Config.TransactionManagerConfiguration);
    // The ShutdownContext is read from the startup context under its class name; a value of
    // another type fails the cast.
    recorder.handleShutdown((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
