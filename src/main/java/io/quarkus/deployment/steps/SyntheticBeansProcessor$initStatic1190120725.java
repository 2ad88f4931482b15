/*
 * Wraps one RuntimeValue in a supplier, then passes three startup-context values, keyed by bean
 * identifier, to ArcRecorder.initStaticSupplierBeans. deploy names the step and calls deploy_0
 * with an empty data array. The supplier stored under proxykey127 is read back into the map, so it
 * must be stored before the map is built.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/*
 * Startup task for SyntheticBeansProcessor.initStatic: registers the statically
 * initialized synthetic beans.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    ArcRecorder recorder = new ArcRecorder();
    context.putValue("proxykey127", recorder.createSupplier((RuntimeValue) context.getValue("proxykey35")));
    // Bean identifier -> supplier value from the startup context
    HashMap map = new HashMap<>();
    Object messagingContext = context.getValue("proxykey125");
    map.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", messagingContext);
    Object dataSourceSupport = context.getValue("proxykey24");
    map.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
    // Reads back the supplier that the top of deploy_0 created from proxykey35.
    Object healthSupport = context.getValue("proxykey127");
    map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", healthSupport);
    recorder.initStaticSupplierBeans(map);
  }

  /**
   * Always yields an empty array, so deploy_0 receives no extra data.
   */
  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
