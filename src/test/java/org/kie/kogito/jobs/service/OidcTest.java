package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.Application;
import io.vertx.core.json.JsonObject;

/** Bearer-token sign-in against the OIDC provider stand-in of stubs/. */
class OidcTest {

    static final String PROVIDER = "http://localhost:8180";
    static final HttpClient HTTP = HttpClient.newHttpClient();
    static Process provider;
    static Application application;

    @BeforeAll
    static void start() throws Exception {
        // The launcher command of the current JVM is reused to run the single source file, falling
        // back to java on the PATH when the process info has no command.
        provider = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "stubs/OidcProvider.java",
                "8180", "jobs", "secret").inheritIO().start();
        // Polls at most 100 times, 200 ms apart (about 20 seconds), and then goes on even if the
        // provider never answered.
        for (int i = 0; i < 100 && !answers(); i++) {
            Thread.sleep(200);
        }
        application = Running.start("quarkus.oidc.tenant-enabled", "true", "quarkus.oidc.auth-server-url", PROVIDER,
                "quarkus.oidc.client-id", "jobs", "quarkus.oidc.credentials.secret", "secret",
                "quarkus.oidc.token-cache.max-size", "10",
                "quarkus.http.auth.permission.jobs.paths", "/jobs/*",
                "quarkus.http.auth.permission.jobs.policy", "authenticated");
    }

    @AfterAll
    static void stop() {
        application.stop();
        provider.destroy();
    }

    private static boolean answers() {
        try {
            return provider("GET", "/introspections", null).statusCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private static HttpResponse<String> provider(String method, String path, String form) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(PROVIDER + path))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("jobs:secret".getBytes()))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(method, form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form))
                .build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String token(String form) throws Exception {
        return new JsonObject(provider("POST", "/token", form).body()).getString("access_token");
    }

    private static int status(String token) throws Exception {
        return token == null ? Running.send("GET", "/jobs/unknown", null).statusCode()
                : Running.send("GET", "/jobs/unknown", null, "Authorization", "Bearer " + token).statusCode();
    }

    @Test
    void validTokenPassesAndMissingOrBadOneIsRefused() throws Exception {
        String token = token("username=alice");
        assertEquals(404, status(token));
        assertEquals(401, status(null));
        // Overwrites the last four characters, which lie in the JWT signature part, with AAAA, so
        // the signature should no longer verify.
        assertEquals(401, status(token.substring(0, token.length() - 4) + "AAAA"));
        assertEquals(401, status("not-a-token-it-issued"));
    }

    @Test
    void opaqueTokenIsIntrospectedOnceThenCached() throws Exception {
        String token = token("format=opaque");
        // The counter is read before and after, so introspections made by earlier tests don't
        // affect the check.
        int before = Integer.parseInt(provider("GET", "/introspections", null).body());
        assertEquals(404, status(token));
        assertEquals(404, status(token));
        // The count must rise by exactly one across both requests, so the second request must be
        // served without a new introspection, which the token-cache size set at start allows.
        assertEquals(before + 1, Integer.parseInt(provider("GET", "/introspections", null).body()));
    }
}
