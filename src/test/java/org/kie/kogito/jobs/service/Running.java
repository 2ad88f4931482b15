/*
 * Sets each name and value pair as a JVM system property, then starts a fresh ApplicationImpl in
 * this process. Requests go through one shared JDK HttpClient to localhost on the configured HTTP
 * port.
 */
package org.kie.kogito.jobs.service;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;

/** The application started in-process with the given settings, and requests to it. */
final class Running {

    /**
     * Built once, when the class loads, so quarkus.http.port must already be a system property by
     * then; without it the URL ends in null.
     */
    static final String URL = "http://localhost:" + System.getProperty("quarkus.http.port");

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    static Application start(String... settings) {
        // Settings are alternating names and values, and an odd count throws on the last name. The
        // properties stay set after the application stops, so they carry into later starts in the
        // same JVM.
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        Application application = new ApplicationImpl();
        application.start(new String[0]);
        return application;
    }

    static HttpResponse<String> send(String method, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(URL + path)).method(method,
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (body != null) {
            request.header("Content-Type", "application/json");
        }
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
