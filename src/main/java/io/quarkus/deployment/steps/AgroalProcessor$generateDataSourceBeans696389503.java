/*
 * deploy records the step name on the StartupContext and then calls deploy_0, passing an empty
 * array from $quarkus$createArray that deploy_0 never reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/*
 * Startup task for AgroalProcessor.generateDataSourceBeans. Stores the supplier of the "<default>" JDBC datasource under proxykey22.
 */
public class AgroalProcessor$generateDataSourceBeans696389503 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The value stored is the supplier, keyed by the string proxykey22; other tasks read it back
    // with getValue and the same key.
    context.putValue("proxykey22", new AgroalRecorder().agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
