/*
 * Resets the Flyway containers, registers a supplier for the default datasource under proxykey78,
 * and then runs the start actions. The three recorder calls happen in that fixed order on one
 * recorder instance, so the start actions run only after the reset and after the supplier is
 * stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions2063183959 implements StartupTask {

    public FlywayProcessor$createBeansAndStartActions2063183959() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.flyway.runtime.FlywayRecorder bean1 = new io.quarkus.flyway.runtime.FlywayRecorder();
        bean1.resetFlywayContainers();
        // The datasource name and the two boolean flags are passed to the recorder as they stand.
        context.putValue("proxykey78", bean1
            .flywaySupplier("<default>", true, false));
        bean1.doStartActions();
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
