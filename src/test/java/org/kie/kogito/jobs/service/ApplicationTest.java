/*
 * Starts the application once before all tests through Running.start and stops it after them, so
 * every test talks to the same running instance over HTTP. The tests cover the health and OpenAPI
 * endpoints, the job API with its callback, and the error answers; one test reads the security
 * check storage directly. Job tests poll the job status, because callbacks finish after the
 * request that scheduled them has answered.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.Application;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.vertx.core.json.JsonObject;

class ApplicationTest {

    /**
     * Static because JUnit's BeforeAll and AfterAll methods are static.
     */
    static Application application;

    @BeforeAll
    static void start() {
        application = Running.start();
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void startsAndAnswersOnItsPort() throws Exception {
        assertEquals(200, Running.send("GET", "/q/health/live", null).statusCode());
    }

    @Test
    void healthEndpointsReportUp() throws Exception {
        // Each of these paths must report UP overall; readiness is checked separately below,
        // because its checks are also compared by name.
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/group", "/q/health/well", "/q/health/started" }) {
            HttpResponse<String> response = Running.send("GET", path, null);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", new JsonObject(response.body()).getString("status"), path);
        }
        JsonObject ready = new JsonObject(Running.send("GET", "/q/health/ready", null).body());
        Set<String> checks = new HashSet<>();
        for (Object check : ready.getJsonArray("checks")) {
            assertEquals("UP", ((JsonObject) check).getString("status"), check.toString());
            checks.add(((JsonObject) check).getString("name"));
        }
        // Exactly these two readiness checks must be present and UP; an added or missing check
        // fails the test.
        assertEquals(Set.of("Database connections health check", "Reactive PostgreSQL connections health check"), checks);
    }

    @Test
    void securityChecksAreStoredForEachInterceptorMethod() {
        // The parameter types of intercept, in the form method descriptions use.
        String[] intercept = { "javax.interceptor.InvocationContext" };
        Class<?>[] expected = { PermitAllCheck.class, RolesAllowedCheck.class, DenyAllCheck.class, AuthenticatedCheck.class };
        String[] interceptors = { "PermitAllInterceptor", "RolesAllowedInterceptor", "DenyAllInterceptor", "AuthenticatedInterceptor" };
        // expected and interceptors line up by index: each interceptor's constructor and intercept
        // method must map to its check type, for example RolesAllowedInterceptor to
        // RolesAllowedCheck.
        for (int i = 0; i < interceptors.length; i++) {
            String name = "io.quarkus.security.runtime.interceptor." + interceptors[i];
            for (MethodDescription method : new MethodDescription[] { new MethodDescription(name, "<init>", new String[0]),
                    new MethodDescription(name, "intercept", intercept) }) {
                // Read straight from the recorder's storage rather than over HTTP.
                SecurityCheck check = SecurityCheckRecorder.getStorage().getSecurityCheck(method);
                assertInstanceOf(expected[i], check, name + "." + method.getMethodName());
            }
        }
    }

    @Test
    void jobIsPostedToItsCallbackWhenItExpires() throws Exception {
        // The application's own /callback endpoint answers 200 with JSON, so the job should end
        // EXECUTED.
        assertEquals("EXECUTED", runJob(Running.URL + "/callback"));
    }

    @Test
    void failedCallbackIsRecorded() throws Exception {
        // Port 1 on localhost is expected to refuse the connection, so sendAsync fails and the job
        // ends ERROR.
        assertEquals("ERROR", runJob("http://localhost:1/unreachable"));
    }

    private static String runJob(String callback) throws Exception {
        // A random id keeps jobs from sharing an id.
        String id = UUID.randomUUID().toString();
        JsonObject job = new JsonObject().put("id", id).put("callbackEndpoint", callback)
                .put("expirationTime", OffsetDateTime.now().plusSeconds(1).toString());
        HttpResponse<String> scheduled = Running.send("POST", "/jobs", job.encode());
        assertEquals(200, scheduled.statusCode(), scheduled.body());
        assertEquals("SCHEDULED", new JsonObject(scheduled.body()).getString("status"));
        String status = "SCHEDULED";
        // Polls every 100 ms for up to 100 rounds, about 10 s, until the status leaves SCHEDULED
        // and RUNNING. A job still pending after that returns its last status and fails the
        // caller's assertion.
        for (int i = 0; i < 100 && (status.equals("SCHEDULED") || status.equals("RUNNING")); i++) {
            Thread.sleep(100);
            status = new JsonObject(Running.send("GET", "/jobs/" + id, null).body()).getString("status");
        }
        return status;
    }

    @Test
    void canceledJobIsNotRun() throws Exception {
        String id = UUID.randomUUID().toString();
        Running.send("POST", "/jobs", new JsonObject().put("id", id).put("callbackEndpoint", Running.URL + "/callback")
                .put("expirationTime", OffsetDateTime.now().plusSeconds(1).toString()).encode());
        // Cancels well before the one-second timer fires.
        assertEquals("CANCELED", new JsonObject(Running.send("DELETE", "/jobs/" + id, null).body()).getString("status"));
        // Waits past the expiration so the timer has fired; execute then finds no SCHEDULED row
        // and leaves the job CANCELED.
        Thread.sleep(1500);
        assertEquals("CANCELED", new JsonObject(Running.send("GET", "/jobs/" + id, null).body()).getString("status"));
    }

    @Test
    void errorsAnswerJsonWithTheirStatus() throws Exception {
        // An unknown id gives 404 for both GET and DELETE, because toJson gets no rows. A missing
        // id or callbackEndpoint gives 400. An unparsable expirationTime gives 500, because the
        // parse error is not an IllegalArgumentException.
        assertError(404, Running.send("GET", "/jobs/unknown", null));
        assertError(404, Running.send("DELETE", "/jobs/unknown", null));
        assertError(400, Running.send("POST", "/jobs", "{\"callbackEndpoint\":\"http://localhost:1\"}"));
        assertError(400, Running.send("POST", "/jobs", "{\"id\":\"no-callback\"}"));
        assertError(500, Running.send("POST", "/jobs", "{\"id\":\"x\",\"callbackEndpoint\":\"http://localhost:1\",\"expirationTime\":\"soon\"}"));
    }

    private static void assertError(int status, HttpResponse<String> response) {
        assertEquals(status, response.statusCode(), response.body());
        // Every error body must be JSON with a message key.
        assertTrue(new JsonObject(response.body()).containsKey("message"), response.body());
    }

    @Test
    void openApiDocumentAndSwaggerUiAreServed() throws Exception {
        for (String path : new String[] { "/swagger.json", "/swagger" }) {
            HttpResponse<String> json = Running.send("GET", path, null, "Accept", "application/json");
            assertTrue(new JsonObject(json.body()).getJsonObject("paths").containsKey("/jobs/{id}"), path);
        }
        for (String path : new String[] { "/swagger.yaml", "/swagger.yml" }) {
            // In YAML the path appears as a key indented by two spaces, which the test matches
            // literally.
            assertTrue(Running.send("GET", path, null).body().contains("\n  /jobs/{id}:\n"), path);
        }
        HttpResponse<String> redirect = Running.send("GET", "/swagger-ui", null);
        // /swagger-ui without a trailing slash redirects to /swagger-ui/, where the index page is
        // served.
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("Location").orElse(null));
        String page = Running.send("GET", "/swagger-ui/", null).body();
        // The page must point at /swagger, the url option written by SwaggerUiProcessor, and load
        // the bundle, which the second web root serves from the UI jar.
        assertTrue(page.contains("url: '/swagger'") && page.contains("swagger-ui-bundle.js"), page);
        assertEquals(200, Running.send("GET", "/swagger-ui/swagger-ui-bundle.js", null).statusCode());
    }
}
