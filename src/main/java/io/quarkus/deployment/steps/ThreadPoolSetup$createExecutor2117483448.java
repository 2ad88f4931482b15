/*
 * Builds the main executor from the ThreadPoolConfig and stores it under proxykey54, which the
 * VertxCoreProcessor.build task reads. It needs the shutdown context, a thread factory from
 * proxykey37 and the context handler from proxykey50. The createVertxContextHandlers task writes
 * proxykey50, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/*
 * Startup task for ThreadPoolSetup.createExecutor: sets up the main executor.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    ThreadPoolConfig configuration = Config.ThreadPoolConfig;
    ExecutorRecorder recorder = new ExecutorRecorder(configuration);
    // Launch mode is fixed to NORMAL through valueOf. Each cast throws ClassCastException if its
    // context entry holds another type.
    ExecutorService executor = recorder.setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), (ThreadFactory) context.getValue("proxykey37"), (ContextHandler) context.getValue("proxykey50"));
    context.putValue("proxykey54", executor);
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
