/*
 * Configures the reactive PostgreSQL pool for the default datasource and then wraps it in a Mutiny
 * pool. configurePgPool takes the RuntimeValue stored under proxykey97, three runtime config
 * objects and the ShutdownContext, and its result is stored as proxykey101. mutinyPgPool then
 * reads proxykey101 back, so the two calls cannot be swapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ReactivePgClientProcessor$build682528754 implements StartupTask {

    public ReactivePgClientProcessor$build682528754() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.reactive.pg.client.runtime.PgPoolRecorder bean1 = new io.quarkus.reactive.pg.client.runtime.PgPoolRecorder();
        // All three config objects come from static fields of the Config holder and are passed
        // through without change.
        io.quarkus.datasource.runtime.DataSourcesRuntimeConfig bean2 = Config.DataSourcesRuntimeConfig;
        io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig bean3 = Config.DataSourcesReactiveRuntimeConfig;
        io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig bean4 = Config.DataSourcesReactivePostgreSQLConfig;
        context.putValue("proxykey101", bean1
            .configurePgPool((RuntimeValue) context
            .getValue("proxykey97"), "<default>", bean2, bean3, bean4, ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))));
        // This reads back the pool that the previous statement stored. If the two statements were
        // reordered, this would read the key before it is set.
        context.putValue("proxykey102", bean1
            .mutinyPgPool((RuntimeValue) context
            .getValue("proxykey101")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
