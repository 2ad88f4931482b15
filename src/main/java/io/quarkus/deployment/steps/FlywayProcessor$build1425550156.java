/*
 * deploy records the step name on the StartupContext and then runs deploy_0, which passes a fixed
 * list to the recorder; the data array is empty and unread.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/*
 * Startup task for FlywayProcessor.build. Registers the application's migration files with Flyway.
 */
public class FlywayProcessor$build1425550156 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("FlywayProcessor.build");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    // List.of gives an immutable one-element list holding the single migration path.
    new FlywayRecorder().setApplicationMigrationFiles(List.of("db/migration/V1__create_job.sql"));
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
