/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which calls the
 * recorder once; the data array passed in is empty and never read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Optional;

/*
 * Startup task for LoggingResourceProcessor.setupLoggingRuntimeInit: sets up the log handlers
 * from the quarkus.log configuration.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1580914125 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The console runtime config is wrapped in a RuntimeValue for the recorder.
    LoggingSetupRecorder recorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
    // The remaining arguments are fixed values: false, two empty optionals, three empty lists and
    // NORMAL. LaunchMode.valueOf resolves the constant by name, so a misspelt name would throw
    // IllegalArgumentException.
    recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, new RuntimeValue(Optional.empty()), List.of(), List.of(), List.of(), new RuntimeValue(Optional.empty()), LaunchMode.valueOf("NORMAL"));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
