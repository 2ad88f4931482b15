/*
 * deploy records the step name on the StartupContext, then deploy_0 calls the recorder once with
 * the build-time datasource config; the empty data array is never read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/*
 * Startup task for DataSourcesHealthSupportProcessor.configureDataSourcesHealthSupport. Stores the datasource health support under proxykey35.
 */
public class DataSourcesHealthSupportProcessor$configureDataSourcesHealthSupport711589555 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("DataSourcesHealthSupportProcessor.configureDataSourcesHealthSupport");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // The recorder's result is stored under proxykey22's sibling key proxykey35, so other tasks
    // can fetch it from the same context with getValue.
    context.putValue("proxykey35", new DataSourcesHealthSupportRecorder().configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
