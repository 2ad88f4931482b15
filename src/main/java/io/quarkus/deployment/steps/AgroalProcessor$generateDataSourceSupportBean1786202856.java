/*
 * Builds the description of the single default datasource and publishes a supplier for it under a
 * context key. deploy records the step name on the context and then runs deploy_0 with an empty
 * parameter array. deploy_0 fills a DataSourceSupport with one PostgreSQL entry and passes it to
 * AgroalRecorder.dataSourceSupportSupplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements StartupTask {

    public AgroalProcessor$generateDataSourceSupportBean1786202856() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.agroal.runtime.AgroalRecorder bean1 = new io.quarkus.agroal.runtime.AgroalRecorder();
        io.quarkus.agroal.runtime.DataSourceSupport bean2 = new io.quarkus.agroal.runtime.DataSourceSupport();
        bean2.disableSslSupport = false;
        bean2.mpMetricsPresent = false;
        Map map3 = new HashMap();
        // Each datasource is one Entry, and entries are keyed by name in map3.
        io.quarkus.agroal.runtime.DataSourceSupport.Entry bean4 = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        bean4.dataSourceName = "<default>";
        bean4.resolvedDbKind = "postgresql";
        bean4.resolvedDriverClass = "org.postgresql.Driver";
        bean4.isDefault = true;
        // The map key repeats the entry's dataSourceName. A second put under the same key would
        // replace this entry rather than add one.
        map3.put("<default>", bean4);
        bean2.entries = map3;
        // Any step that reads "proxykey24" gets this supplier, so the key string must match
        // exactly on both sides.
        context.putValue("proxykey24", bean1
            .dataSourceSupportSupplier(bean2));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
