/*
 * Builds the full list of beans for the container. Synthetic beans wrap suppliers, class beans
 * wrap reflective construction, and producer beans wrap a call to a @Produces method on a new
 * instance of its declaring class. Each Bean holds a creator function that runs only when the
 * container asks for an instance. Because of that, construct and resolve recurse through
 * Arc.container(): resolving one injection point may create further beans through their own
 * creators. Request-scoped beans are handed out as client proxies that look up the instance of the
 * active request on each call through Bean.current. The container must be running before any bean
 * with injection points is created, and synthetic beans need their suppliers registered first.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Qualifier;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.openapi.OASFilter;
import org.flywaydb.core.Flyway;

import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.pgclient.PgPool;

import org.kie.kogito.jobs.service.resource.CallbackResourceTest;
import org.kie.kogito.jobs.service.resource.JobResource;

/**
 * The beans of the application's container. Class beans and producer methods take their scope and
 * qualifiers from their annotations and are injected by reflection; a synthetic bean takes its
 * instance from the supplier that the startup tasks register under its id in
 * {@link ArcRecorder#supplierMap}.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Beans are only described here, because no creator runs while the list is built, so the
        // list can be made before the suppliers or the container exist.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans
        beans.add(synthetic("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", SmallRyeReactiveMessagingContext.class));
        // Each synthetic bean gets exactly the qualifiers @Any and @Default, since qualifiers
        // receives an empty array.
        beans.add(synthetic("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", DataSourceSupport.class));
        beans.add(synthetic("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", DataSourcesHealthSupport.class));
        beans.add(synthetic("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", Vertx.class));
        beans.add(synthetic("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", PgPool.class));
        beans.add(synthetic("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", Router.class));
        beans.add(synthetic("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", SmallRyeManagedExecutor.class));
        beans.add(synthetic("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", Flyway.class));
        beans.add(synthetic("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class));
        beans.add(synthetic("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", EventLoopGroup.class));
        beans.add(synthetic("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", EventLoopGroup.class));
        beans.add(synthetic("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", io.vertx.mutiny.ext.web.Router.class));
        beans.add(synthetic("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", OASFilter.class));
        beans.add(synthetic("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", BasicAuthenticationMechanism.class));
        beans.add(synthetic("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", io.vertx.mutiny.pgclient.PgPool.class));
        beans.add(synthetic("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", TenantConfigBean.class));
        beans.add(synthetic("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", AgroalDataSource.class));
        beans.add(synthetic("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", DefaultTokenIntrospectionUserInfoCache.class));
        // Dependent, so every lookup calls ConfigProvider.getConfig() again instead of keeping one
        // instance; with no annotations its qualifiers are @Any and @Default.
        beans.add(new Bean<>("org.eclipse.microprofile.config.Config", org.eclipse.microprofile.config.Config.class, Dependent.class,
                qualifiers(new Annotation[0]), ctx -> ConfigProvider.getConfig()));
        // class beans
        for (Class<?> beanClass : List.of(CurrentVertxRequest.class, PathMatchingHttpSecurityPolicy.class,
                CDIDelegatingTransactionManager.class, DataSources.class, FlywayContainerProducer.class,
                HttpAuthenticator.class, AuthorizationController.class, HttpAuthorizer.class,
                SecurityIdentityAssociation.class, SmallRyeHealthReporter.class, QuarkusAsyncHealthCheckFactory.class,
                LivenessHealthRegistry.class, ReadinessHealthRegistry.class, WellnessHealthRegistry.class,
                StartupHealthRegistry.class, DataSourceHealthCheck.class, OpenApiDocumentService.class,
                OidcAuthenticationMechanism.class, OidcIdentityProvider.class, DefaultTenantConfigResolver.class,
                JobResource.class, CallbackResourceTest.class)) {
            // Each class takes its scope and qualifiers from its own annotations, and its creator
            // runs construct anew on every call.
            beans.add(classBean(beanClass));
        }
        // Loaded by name through type, so a missing class makes the whole getComponents call fail
        // with IllegalStateException, not the first use of the bean.
        beans.add(classBean(type("io.quarkus.reactive.pg.client.runtime.health.ReactivePgDataSourcesHealthCheck")));
        // producer methods
        for (Class<?> producerClass : List.of(NarayanaJtaProducers.class, IdentityProviderManagerCreator.class)) {
            // getDeclaredMethods returns methods of any access declared in the class itself, but
            // not inherited ones; methods without @Produces are skipped.
            for (Method method : producerClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Produces.class)) {
                    // The id is the class name, a hash sign and the method name, and the bean type
                    // is the declared return type. Each creation builds a fresh producer-class
                    // instance with construct, then invokes the method on it with resolved
                    // arguments.
                    beans.add(new Bean<>(producerClass.getName() + "#" + method.getName(), method.getReturnType(),
                            scope(method.getAnnotations()), qualifiers(method.getAnnotations()),
                            ctx -> invoke(method, construct(producerClass))));
                }
            }
        }
        // Only the bean list is filled; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /** The OpenAPI filter is dependent: its supplier gives null, as the application has no automatic security filter. */
    private static Bean<?> synthetic(String id, Class<?> type) {
        // The supplier is looked up by id each time an instance is created, not here, so the map
        // must hold the id only by the first creation.
        return new Bean<>(id, type, type == OASFilter.class ? Dependent.class : Singleton.class, qualifiers(new Annotation[0]),
                ctx -> ArcRecorder.supplierMap.get(id).get());
    }

    private static Bean<?> classBean(Class<?> beanClass) {
        // The id is the fully qualified class name.
        return new Bean<>(beanClass.getName(), beanClass, scope(beanClass.getAnnotations()),
                qualifiers(beanClass.getAnnotations()), ctx -> construct(beanClass));
    }

    private static Class<?> type(String name) {
        try {
            // Class.forName uses this class's loader and initializes the class; the checked
            // exception is wrapped because getComponents declares none.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<? extends Annotation> scope(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> type = annotation.annotationType();
            // The first of these three in annotation order wins, and any other annotation, other
            // scopes included, is ignored.
            if (type == ApplicationScoped.class || type == Singleton.class || type == RequestScoped.class) {
                return type;
            }
        }
        // With no recognised scope the bean is @Dependent, so every lookup creates a new instance.
        return Dependent.class;
    }

    private static Set<Annotation> qualifiers(Annotation[] annotations) {
        // @Any is always present, and the set removes duplicates by annotation equality.
        Set<Annotation> qualifiers = new HashSet<>(Set.of(Any.Literal.INSTANCE));
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        // @Default is added only when nothing but @Any and @Named is present. For example,
        // @Named("x") gives {@Any, @Named("x"), @Default}, a custom qualifier alone gives {@Any,
        // custom} with no @Default, and no annotations give {@Any, @Default}.
        if (qualifiers.stream().allMatch(q -> q instanceof Any || q instanceof Named)) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
        return qualifiers;
    }

    /** Creates an instance as the container does: constructor, injected fields, then post-construct callbacks. */
    private static Object construct(Class<?> beanClass) {
        try {
            // Starts from the first declared constructor and lets each @Inject or no-argument
            // constructor replace it, so the last match in getDeclaredConstructors order wins.
            // With no match, the first constructor is used and all its parameters are resolved
            // from the container.
            Constructor<?> constructor = beanClass.getDeclaredConstructors()[0];
            for (Constructor<?> candidate : beanClass.getDeclaredConstructors()) {
                if (candidate.isAnnotationPresent(Inject.class) || candidate.getParameterCount() == 0) {
                    constructor = candidate;
                }
            }
            // Needed for private or package-private constructors.
            constructor.setAccessible(true);
            // Arguments are resolved before the instance exists, and each one may create other
            // beans on the way.
            Object instance = constructor.newInstance(arguments(constructor));
            LinkedList<Class<?>> hierarchy = new LinkedList<>();
            // addFirst puts the direct subclass of Object first and beanClass last, so inherited
            // @Inject fields are set before the subclass's own.
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                hierarchy.addFirst(c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        // Static @Inject fields are set as well, since Field.set ignores the
                        // instance for a static field.
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Runs only after every field is set, so a @PostConstruct method can rely on injected
            // fields.
            callbacks(instance, PostConstruct.class);
            return instance;
        } catch (InvocationTargetException e) {
            // A failure thrown by the constructor itself is always wrapped in
            // IllegalStateException, even a RuntimeException. Runtime exceptions from resolve or
            // the callbacks pass through unchanged.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers IllegalAccessException from Field.set and InstantiationException, which an
            // abstract class raises.
            throw new IllegalStateException(e);
        }
    }

    private static void callbacks(Object instance, Class<? extends Annotation> callback) {
        LinkedList<Method> methods = new LinkedList<>();
        // Walks from the runtime class up to Object and puts each match at the front. Superclass
        // callbacks therefore run before subclass ones, and within one class the order is the
        // reverse of getDeclaredMethods order: C declaring m1, m2 under S declaring s1 gives s1,
        // m2, m1.
        for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(callback)) {
                    methods.addFirst(method);
                }
            }
        }
        for (Method method : methods) {
            // Each callback's parameters are resolved like those of any other method.
            invoke(method, instance);
        }
    }

    private static Object invoke(Method method, Object target) {
        try {
            method.setAccessible(true);
            return method.invoke(target, arguments(method));
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown inside the method reaches the caller unchanged; a checked
            // exception or an Error is wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] arguments(Executable executable) {
        // One slot per parameter; a parameterless executable gives an empty array and resolves
        // nothing.
        Object[] arguments = new Object[executable.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            // The generic type keeps the type argument of, for example, Instance<Foo> for resolve.
            arguments[i] = resolve(executable.getGenericParameterTypes()[i], executable.getParameterAnnotations()[i]);
        }
        return arguments;
    }

    /** The value for one injection point: a config property or root, an Instance, an Event or a bean. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Type type, Annotation[] annotations) {
        Class<?> raw = raw(type);
        // Only annotations whose type carries @Qualifier go to the container, so @ConfigProperty
        // and the like are left out.
        Annotation[] qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        for (Annotation annotation : annotations) {
            // @ConfigProperty is checked first, so it takes precedence over every rule below.
            if (annotation instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) annotation;
                // Primitive types are boxed for the lookup: int becomes Integer, while a class
                // such as String stays as it is.
                Class<Object> boxed = (Class<Object>) MethodType.methodType(raw).wrap().returnType();
                // When the property is absent, defaultValue is converted to the same type. An int
                // field with name "port", defaultValue "8080" and no configured value gets Integer
                // 8080. The fallback needs the config to be a SmallRyeConfig for the cast.
                return ConfigProvider.getConfig().getOptionalValue(property.name(), boxed).orElseGet(
                        () -> ((SmallRyeConfig) ConfigProvider.getConfig()).convert(property.defaultValue(), boxed));
            }
        }
        if (raw.isAnnotationPresent(ConfigRoot.class)) {
            // Config roots come from Config.root, not from the container.
            return Config.root(raw);
        }
        if (raw == Instance.class || raw == Event.class) {
            // Event ignores its type argument and selects by qualifiers only. For Instance<Foo>
            // the container selects Foo with the qualifiers, so the injection point must be
            // parameterized or the ParameterizedType cast fails.
            return raw == Event.class ? Arc.container().beanManager().getEvent().select(qualifiers)
                    : Arc.container().select(raw(((ParameterizedType) type).getActualTypeArguments()[0]), qualifiers);
        }
        // Any other type is looked up as a bean, and its instance is fetched immediately.
        return Arc.container().instance(raw, qualifiers).get();
    }

    private static Class<?> raw(Type type) {
        // Only classes and parameterized types are handled; a wildcard, type variable or generic
        // array fails the cast with ClassCastException.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    /** One bean of the container. */
    static class Bean<T> implements InjectableBean<T> {

        private final String id;
        private final Class<?> beanClass;
        private final Class<? extends Annotation> scope;
        private final Set<Annotation> qualifiers;
        /**
         * Filled once in the constructor and returned as is by getTypes.
         */
        private final Set<Type> types = new HashSet<>();
        /**
         * Receives the creational context, though every creator built in this document ignores it.
         */
        private final Function<CreationalContext<T>, Object> creator;
        /**
         * Client proxy for a request-scoped bean, built lazily by get. It is volatile so that a
         * proxy set by one thread is visible to others without locking.
         */
        private volatile Object proxy;

        Bean(String id, Class<?> beanClass, Class<? extends Annotation> scope, Set<Annotation> qualifiers,
                Function<CreationalContext<T>, Object> creator) {
            this.id = id;
            this.beanClass = beanClass;
            this.scope = scope;
            this.qualifiers = qualifiers;
            this.creator = creator;
            addTypes(beanClass);
            // Added explicitly because an interface's superclass is null, so addTypes alone would
            // miss Object for an interface type.
            types.add(Object.class);
        }

        private void addTypes(Class<?> type) {
            // types.add returns false for a type already seen, which ends the recursion when two
            // interfaces share a parent; String[] gives String[], Object, Cloneable and
            // Serializable.
            if (type != null && types.add(type)) {
                addTypes(type.getSuperclass());
                for (Class<?> implemented : type.getInterfaces()) {
                    addTypes(implemented);
                }
            }
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Creators return Object, so the result is cast unchecked to the bean's type.
            return (T) creator.apply(creationalContext);
        }

        @Override
        public void destroy(T instance, CreationalContext<T> creationalContext) {
            // Callbacks run only when the runtime class is exactly beanClass, so a null instance,
            // a proxy or a subclass instance skips them; the creational context is released in
            // every case.
            if (instance != null && instance.getClass() == beanClass) {
                callbacks(instance, PreDestroy.class);
            }
            creationalContext.release();
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get(CreationalContext<T> creationalContext) {
            // Dependent beans get a new instance on each call.
            if (scope == Dependent.class) {
                return create(creationalContext);
            } else if (scope != RequestScoped.class) {
                // @ApplicationScoped and @Singleton beans come from their active context.
                return Arc.container().getActiveContext(scope).get(this, creationalContext);
            }
            // Request-scoped beans share one proxy for the whole application, so callers can keep
            // it across requests, and the real instance is found per call.
            if (proxy == null) {
                // CurrentVertxRequest is a class, so it needs the subclass proxy. Any other
                // request-scoped bean gets a JDK proxy that implements only the interfaces in
                // types and can be used only through one of them.
                proxy = beanClass == CurrentVertxRequest.class ? new CurrentVertxRequest_ClientProxy(this)
                        : Proxy.newProxyInstance(beanClass.getClassLoader(),
                                types.stream().filter(Class.class::isInstance).map(Class.class::cast)
                                        .filter(Class::isInterface).toArray(Class[]::new),
                                (p, method, args) -> {
                                    try {
                                        // Every call goes to the current request's instance,
                                        // including equals, hashCode and toString.
                                        return method.invoke(current(), args);
                                    } catch (InvocationTargetException e) {
                                        // Unwrapped so the caller sees the exception the target
                                        // threw, not the reflection wrapper.
                                        throw e.getCause();
                                    }
                                });
            }
            return (T) proxy;
        }

        /** The instance of the request that is active on this thread. */
        T current() {
            // Looked up on every call; with no active request context this throws
            // ContextNotActiveException rather than returning null.
            InjectableContext context = Arc.container().getActiveContext(RequestScoped.class);
            if (context == null) {
                throw new ContextNotActiveException();
            }
            // A fresh CreationalContextImpl is passed each time, and the context returns the
            // instance it holds for this bean or creates one.
            return context.get(this, new CreationalContextImpl<>(this));
        }
    }

    /** Client proxy of the request-scoped CurrentVertxRequest: each call goes to the instance of the current request. */
    static class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {

        private final Bean<CurrentVertxRequest> bean;

        @SuppressWarnings("unchecked")
        CurrentVertxRequest_ClientProxy(Bean<?> bean) {
            // The unchecked cast relies on get passing the bean whose beanClass is
            // CurrentVertxRequest.
            this.bean = (Bean<CurrentVertxRequest>) bean;
        }

        @Override
        public RoutingContext getCurrent() {
            // Outside an active request, this and every other override throws
            // ContextNotActiveException from current().
            return bean.current().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return bean.current().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return bean.current().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return bean.current().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            bean.current().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
