/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which builds one
 * recorder and stores its result; the empty data array goes unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/*
 * Startup task for HttpSecurityProcessor.initBasicAuth. Stores the supplier of the basic authentication mechanism under proxykey29.
 */
public class HttpSecurityProcessor$initBasicAuth1743377135 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The recorder takes the runtime HTTP config wrapped in a RuntimeValue together with the
    // build-time config.
    HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig);
    // setupBasicAuth gets the build-time config again, and its result is stored under proxykey29
    // for later getValue calls.
    context.putValue("proxykey29", recorder.setupBasicAuth(Config.HttpBuildTimeConfig));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
