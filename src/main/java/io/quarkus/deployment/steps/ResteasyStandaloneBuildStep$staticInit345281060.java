/*
 * Describes the RESTEasy deployment at static init and hands it to the recorder together with the
 * root path "/". A QuarkusResteasyDeployment is filled through its setters with empty collections,
 * a few flags, two scanned resource class names and a list of provider class names.
 * bean2.staticInit then receives the finished object. No context values are read or written here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The recorder's RuntimeValue is created empty here, unlike in the boot step.
        RuntimeValue bean1 = new RuntimeValue();
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder bean2 = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(bean1);
        io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment bean3 = new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
        // Most collection settings get fresh, empty HashMaps or ArrayLists, so no instance is
        // shared between settings and later additions to one do not show up in another.
        bean3.setLanguageExtensions(new HashMap());
        bean3.setResourceClasses(new ArrayList());
        bean3.setConstructedDefaultContextObjects(new HashMap());
        bean3.setWiderRequestMatching(false);
        bean3.setDefaultContextObjects(new HashMap());
        bean3.setDeploymentSensitiveFactoryEnabled(false);
        // setRegisterBuiltin is false, so built-in providers are not registered automatically. The
        // providers in use are the ones listed explicitly below.
        bean3.setRegisterBuiltin(false);
        bean3.setResourceFactories(new ArrayList());
        bean3.setUseContainerFormParams(false);
        bean3.setActualResourceClasses(new ArrayList());
        bean3.setJndiResources(new ArrayList());
        // The capacity of 2 matches the two resource class names added. Classes are named by
        // string and are not loaded by this code.
        List list4 = new ArrayList(2);
        list4.add("org.kie.kogito.jobs.service.resource.CallbackResourceTest");
        list4.add("org.kie.kogito.jobs.service.resource.JobResource");
        bean3.setScannedResourceClasses(list4);
        // The async job service settings are recorded here even though
        // setAsyncJobServiceEnabled(false) follows, and the values are passed as they stand.
        bean3.setAsyncJobServiceMaxJobResults(100);
        bean3.setAsyncJobServiceThreadPoolSize(100);
        bean3.setScannedResourceClassesWithBuilder(new HashMap());
        // The base path is a fixed string and is not derived from the "/" root path passed to
        // staticInit.
        bean3.setAsyncJobServiceBasePath("/asynch/jobs");
        bean3.setAsyncJobServiceEnabled(false);
        bean3.setAddCharset(true);
        // The list is sized at 40, and exactly 40 provider class names follow. Adding or removing
        // an entry only changes the fit of the initial capacity, because ArrayList grows as
        // needed.
        List list5 = new ArrayList(40);
        list5.add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
        list5.add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
        list5.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        list5.add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        list5.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        list5.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        list5.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        list5.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        list5.add("org.kie.kogito.jobs.service.resource.error.DefaultErrorMapper");
        list5.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        list5.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        list5.add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
        list5.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        list5.add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        list5.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        list5.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        list5.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        list5.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        list5.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        list5.add("org.jboss.resteasy.plugins.providers.FileProvider");
        list5.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        list5.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        list5.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        list5.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        list5.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        list5.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        list5.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        list5.add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        list5.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        list5.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        list5.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        list5.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        list5.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        list5.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        list5.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        list5.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        list5.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        list5.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        list5.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        list5.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // The provider list is set as a whole, so its order is the order of the add calls above.
        bean3.setProviderClasses(list5);
        // The injector factory is given by class name, like the resources and providers.
        bean3.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        bean3.setResources(new ArrayList());
        // The max wait is a long literal passed through unchanged.
        bean3.setAsyncJobServiceMaxWait(300000L);
        bean3.setMediaTypeMappings(new HashMap());
        bean3.setJndiComponentResources(new ArrayList());
        bean3.setUnwrappedExceptions(new ArrayList());
        bean3.setScannedProviderClasses(new ArrayList());
        bean3.setActualProviderClasses(new ArrayList());
        bean3.setScannedJndiComponentResources(new ArrayList());
        // Security is set to false on the deployment object itself. That is separate from the HTTP
        // security handlers set up in another step.
        bean3.setSecurityEnabled(false);
        // A TreeMap keeps property keys sorted. It is empty when it is set here.
        Map map7 = new TreeMap();
        bean3.setProperties(map7);
        bean3.setProviders(new ArrayList());
        // staticInit receives the fully populated deployment, so every setter above must run
        // before this call.
        bean2.staticInit(bean3, "/");
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
