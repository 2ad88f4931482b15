package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/*
 * Startup task for OidcBuildStep.setup. Stores the OIDC tenant config bean supplier, built with the Vert.x supplier of proxykey58, under proxykey71.
 */
public class OidcBuildStep$setup1740381866 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("OidcBuildStep.setup");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    context.putValue("proxykey71", new OidcRecorder().setup(Config.OidcConfig, (Supplier) context.getValue("proxykey58"), Config.TlsConfig));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
