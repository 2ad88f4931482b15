/*
 * Prepares the Swagger UI at start. It writes an index page into a fresh temporary directory and
 * registers a shutdown task that deletes the page and the directory. It then builds a handler for
 * /swagger-ui from two web roots: that directory first, then the location IndexHtmlCreator was
 * loaded from. Any failure along the way, checked or not, is rethrown as IllegalStateException,
 * which stops the start.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Startup task for SwaggerUiProcessor.registerSwaggerUiHandler. The UI page is generated to load
 * the document from /swagger; the rest of the UI is served from the smallrye-open-api-ui jar. The
 * handler is stored under proxykey75.
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler1934770316 implements StartupTask {
  public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
    deploy_0(context, $quarkus$createArray());
  }

  public void deploy_0(StartupContext context, Object[] $quarkus$data) {
    try {
      // The cleanup task below and the recorder both use this shutdown context, which is read by
      // its class name.
      ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
      Path destination = Files.createTempDirectory("swagger-ui");
      Path index = Files.write(destination.resolve("index.html"), IndexHtmlCreator.createIndexHtml(new HashMap<>(Map.of(Option.url, "/swagger"))));
      // The file goes before the directory because File.delete removes only empty directories.
      shutdown.addShutdownTask(() -> { index.toFile().delete(); destination.toFile().delete(); });
      // The code source location of IndexHtmlCreator becomes a filesystem path, so the UI assets
      // are read from the jar or directory that class came from.
      String uiJar = Path.of(IndexHtmlCreator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
      // The first root serves the written index.html; the second serves the remaining files from
      // META-INF/resources/openapi-ui inside the UI jar.
      List<StaticWebRootConfiguration> webRoots = List.of(new StaticWebRootConfiguration(destination.toString(), ""),
          new StaticWebRootConfiguration(uiJar, "META-INF/resources/openapi-ui"));
      context.putValue("proxykey75", new SwaggerUiRecorder().handler(destination.toString(), "/swagger-ui", webRoots, Config.SwaggerUiRuntimeConfig, shutdown));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public Object[] $quarkus$createArray() {
    return new Object [0];
  }
}
