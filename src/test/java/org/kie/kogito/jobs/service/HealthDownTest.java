/*
 * Starts the application with its JDBC and reactive datasource URLs aimed at localhost port 1 and
 * migration at start switched off, then checks that readiness answers 503 with every listed check
 * DOWN while liveness still answers 200.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.Application;
import io.vertx.core.json.JsonObject;

class HealthDownTest {

    static Application application;

    @BeforeAll
    static void start() {
        application = Running.start("quarkus.datasource.jdbc.url", "jdbc:postgresql://localhost:1/jobs",
                "quarkus.datasource.reactive.url", "postgresql://localhost:1/jobs",
                "quarkus.flyway.migrate-at-start", "false");
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void readinessIsDownWhenNoDatabaseListens() throws Exception {
        var ready = Running.send("GET", "/q/health/ready", null);
        assertEquals(503, ready.statusCode());
        // Each check's own JSON is the failure message, so a failing run shows which check was not
        // DOWN; an empty checks array passes this loop.
        for (Object check : new JsonObject(ready.body()).getJsonArray("checks")) {
            assertEquals("DOWN", ((JsonObject) check).getString("status"), check.toString());
        }
        assertEquals(200, Running.send("GET", "/q/health/live", null).statusCode());
    }
}
