/*
 * One startup context is shared by every task: a task reads the values that earlier tasks stored
 * and stores its own. The static block runs the first group once, when the class is loaded.
 * doStart records the command-line arguments and then runs the second group in a fixed order.
 * doStop runs the shutdown tasks and then closes the context. Moving a task ahead of one whose key
 * it reads would leave that key unset when it runs.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

/**
 * The application class that Quarkus.run loads: the static-init tasks run once, when the class is
 * initialized, and the runtime tasks on start, each after the tasks whose values it reads.
 */
public class ApplicationImpl extends Application {

    /**
     * Static, so the values stored during class initialization are still there when doStart runs
     * its tasks.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        // Marks the start of static initialization for the timing that printStartupTime reports
        // later.
        Timing.staticInitStarted(false);
        run(new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new DataSourcesHealthSupportProcessor$configureDataSourcesHealthSupport711589555(),
                new SmallRyeReactiveMessagingProcessor$build1600722138(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new ArcProcessor$generateResources686947423(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new FlywayProcessor$build1425550156(),
                new ResteasyStandaloneBuildStep$staticInit345281060(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new BlockingOperationControlBuildStep$blockingOP1301623735());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Deploys the tasks one at a time in argument order; an exception from one stops the rest,
     * because nothing here catches it.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // Set before any runtime task runs, so each task can read the arguments from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // The order follows the keys the tasks share. For example, the thread factory task comes
        // before ThreadPoolSetup, the event loop count before openSocket, and static resources
        // before finalizeRouter.
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1580914125(),
                new VertxCoreProcessor$createThreadFactory752879541(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$eventLoopCount108466918(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$cors445430603(),
                new HttpSecurityProcessor$initBasicAuth1743377135(),
                new ReactivePgClientProcessor$build682528754(),
                new NarayanaJtaProcessor$build1313074068(),
                new AgroalProcessor$generateDataSourceBeans696389503(),
                new SmallRyeContextPropagationProcessor$build449415727(),
                new OidcBuildStep$setup1740381866(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new FlywayProcessor$createBeansAndStartActions2063183959(),
                new SmallRyeOpenApiProcessor$handler177569679(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1934770316(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new StaticResourcesProcessor$runtimeInit1647455269(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1063217100(),
                new VertxHttpProcessor$openSocket1866188241());
        // Logs how long the start took, together with the application name and the installed
        // features.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final", "[agroal, cdi, flyway, jdbc-postgresql, narayana-jta, oidc, "
                + "reactive-pg-client, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, "
                + "smallrye-openapi, smallrye-reactive-messaging, swagger-ui, vertx]", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Shutdown tasks run while the startup context is still open; the context is closed only
        // after them.
        ShutdownRecorder.runShutdown();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The same name is passed to the startup timing line in doStart.
        return "jobs-service";
    }
}
