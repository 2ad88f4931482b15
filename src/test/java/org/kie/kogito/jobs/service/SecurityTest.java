package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.Application;

class SecurityTest {

    static Application application;

    @BeforeAll
    static void start() {
        application = Running.start("quarkus.http.auth.permission.jobs.paths", "/jobs/*",
                "quarkus.http.auth.permission.jobs.policy", "authenticated",
                "quarkus.http.auth.permission.callback.paths", "/callback",
                "quarkus.http.auth.permission.callback.policy", "deny",
                "quarkus.http.auth.permission.health.paths", "/q/*",
                "quarkus.http.auth.permission.health.policy", "permit",
                "quarkus.http.cors", "true");
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void pathPermissionsApplyTheirPolicies() throws Exception {
        assertEquals(401, Running.send("GET", "/jobs/any", null).statusCode());
        // The test expects the deny policy to give 401 to this request, which carries no
        // credentials.
        assertEquals(401, Running.send("POST", "/callback", "{\"id\":\"x\"}").statusCode());
        assertEquals(200, Running.send("GET", "/q/health/live", null).statusCode());
        // /swagger matches none of the configured permission paths and is expected to answer 200
        // without credentials.
        assertEquals(200, Running.send("GET", "/swagger", null).statusCode());
    }

    @Test
    void corsPreflightIsAnswered() throws Exception {
        var response = Running.send("OPTIONS", "/jobs", null, "Origin", "http://example.org", "Access-Control-Request-Method", "POST");
        assertEquals(200, response.statusCode());
        // The allowed origin is expected to echo the request's Origin header back.
        assertEquals("http://example.org", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }
}
