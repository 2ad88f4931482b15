package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/*
 * Startup task for VertxHttpProcessor.cors. Stores the CORS filter handler under proxykey48; it is null unless quarkus.http.cors is on.
 */
public class VertxHttpProcessor$cors445430603 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.cors");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    context.putValue("proxykey48", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
