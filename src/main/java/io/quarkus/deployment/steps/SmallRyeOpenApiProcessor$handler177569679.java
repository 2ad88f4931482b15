package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/*
 * Startup task for SmallRyeOpenApiProcessor.handler. Stores the OpenAPI filter supplier under proxykey80 and the document handler under proxykey82.
 * The application declares no security scheme, so there is no automatic security filter.
 */
public class SmallRyeOpenApiProcessor$handler177569679 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    OpenApiRecorder recorder = new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration_2));
    context.putValue("proxykey80", recorder.autoSecurityFilterSupplier(null));
    context.putValue("proxykey82", recorder.handler(Config.OpenApiRuntimeConfig));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
