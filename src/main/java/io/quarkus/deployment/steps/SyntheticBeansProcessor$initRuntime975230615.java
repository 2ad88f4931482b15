/*
 * Wraps four RuntimeValue entries from the shared startup context in suppliers, then collects
 * fifteen context values into a map keyed by bean identifier and passes it to
 * ArcRecorder.initRuntimeSupplierBeans. deploy records the step name and then calls deploy_0.
 * Tasks share data only through the StartupContext. This task reads proxykey58, proxykey59 and
 * proxykey60, which the VertxCoreProcessor.build task writes, so that task must run first. The new
 * proxykey129 to proxykey132 entries are written before the map reads them back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/*
 * Startup task for SyntheticBeansProcessor.initRuntime: creates the runtime suppliers
 * and registers the runtime-initialized synthetic beans.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
  /**
   * The step name is set on the context before any work, so it is current while deploy_0 runs.
   */
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    ArcRecorder recorder = new ArcRecorder();
    // Each of these four lines wraps a RuntimeValue read from the context in a supplier and stores
    // it under a new key. The cast throws ClassCastException if the stored entry is not a
    // RuntimeValue.
    context.putValue("proxykey129", recorder.createSupplier((RuntimeValue) context.getValue("proxykey64")));
    context.putValue("proxykey130", recorder.createSupplier((RuntimeValue) context.getValue("proxykey65")));
    context.putValue("proxykey131", recorder.createSupplier((RuntimeValue) context.getValue("proxykey101")));
    context.putValue("proxykey132", recorder.createSupplier((RuntimeValue) context.getValue("proxykey102")));
    // Bean identifier -> supplier value from the startup context
    HashMap map = new HashMap<>();
    // Values are stored as plain Object and no type is checked here, so a wrong entry under a key
    // only shows up when the recorder or the bean uses it.
    Object vertx = context.getValue("proxykey58");
    map.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
    // proxykey131 holds the supplier made above from proxykey101, so the createSupplier calls must
    // come before this read. proxykey129, proxykey130 and proxykey132 are read back the same way.
    Object pgPool = context.getValue("proxykey131");
    map.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", pgPool);
    Object router = context.getValue("proxykey129");
    map.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
    Object managedExecutor = context.getValue("proxykey69");
    map.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
    Object flyway = context.getValue("proxykey78");
    map.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", flyway);
    // Unlike the other entries, this one is read under the fixed key for the raw command-line
    // arguments, not a proxykey.
    Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
    map.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
    Object mainEventLoopGroup = context.getValue("proxykey59");
    map.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
    Object bossEventLoopGroup = context.getValue("proxykey60");
    map.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
    Object mutinyRouter = context.getValue("proxykey130");
    map.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
    Object oasFilter = context.getValue("proxykey80");
    map.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
    Object basicAuthMechanism = context.getValue("proxykey29");
    map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthMechanism);
    Object mutinyPgPool = context.getValue("proxykey132");
    map.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", mutinyPgPool);
    Object tenantConfigBean = context.getValue("proxykey71");
    map.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
    Object dataSource = context.getValue("proxykey22");
    map.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
    Object userInfoCache = context.getValue("proxykey67");
    map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
    // Called once, only after every entry has been put into the map.
    recorder.initRuntimeSupplierBeans(map);
  }

  /**
   * Always returns a zero-length array, which deploy passes to deploy_0.
   */
  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
