/*
 * Builds the application's configuration once, when the class is first loaded, then fills every
 * public root field by reflection. Each root gets a property prefix from its @ConfigRoot name.
 * fill walks the fields of the root and its superclasses. value resolves each field to a nested
 * group, a map, or one raw string with its default, and convert turns that string into the field's
 * type. Static fields initialize in text order, so config must be declared before the roots that
 * read it. root(Class) later returns a filled root by its declared type.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config holder: reads the application's configuration (application.properties, system
 * properties, environment), registers it as the application's config and fills each config root
 * from it, with the defaults of its {@code @ConfigItem}s.
 */
public class Config {

    /**
     * Must stay above the root fields: they call value, which reads this field, and Java
     * initializes static fields in declaration order, so moving it down would leave it null while
     * the roots fill.
     */
    private static final SmallRyeConfig config = register();

    /**
     * A field whose property is unset and has no default gets an empty Optional or list, false,
     * zero or null rather than an error, so a root can be half empty without failing the start.
     */
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = root(new HttpBuildTimeConfig());
    public static final HttpConfiguration HttpConfiguration_2 = root(new HttpConfiguration());
    public static final OidcConfig OidcConfig = root(new OidcConfig());
    public static final TlsConfig TlsConfig = root(new TlsConfig());
    public static final DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(new DataSourcesBuildTimeConfig());
    public static final DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(new DataSourcesRuntimeConfig());
    public static final DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(new DataSourcesJdbcBuildTimeConfig());
    public static final DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(new DataSourcesJdbcRuntimeConfig());
    public static final DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig = root(new DataSourcesReactiveRuntimeConfig());
    public static final DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig = root(new DataSourcesReactivePostgreSQLConfig());
    public static final FlywayBuildTimeConfig FlywayBuildTimeConfig = root(new FlywayBuildTimeConfig());
    public static final FlywayRuntimeConfig FlywayRuntimeConfig = root(new FlywayRuntimeConfig());
    public static final TransactionManagerConfiguration TransactionManagerConfiguration = root(new TransactionManagerConfiguration());
    public static final ThreadPoolConfig ThreadPoolConfig = root(new ThreadPoolConfig());
    public static final VertxConfiguration VertxConfiguration = root(new VertxConfiguration());
    public static final LiveReloadConfig LiveReloadConfig_2 = root(new LiveReloadConfig());
    public static final ShutdownConfig ShutdownConfig = root(new ShutdownConfig());
    public static final SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig = root(new SwaggerUiRuntimeConfig());
    public static final OpenApiRuntimeConfig OpenApiRuntimeConfig = root(new OpenApiRuntimeConfig());
    public static final LogConfig LogConfig = root(new LogConfig());
    public static final LogBuildTimeConfig LogBuildTimeConfig = root(new LogBuildTimeConfig());
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig = root(new ConsoleRuntimeConfig());

    /**
     * Makes the new config current in two places: QuarkusConfigFactory receives it, and the
     * MicroProfile resolver drops the config it returns for the context class loader and registers
     * this one for that loader instead.
     */
    private static SmallRyeConfig register() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Whatever config the resolver hands back for this loader is released before registering,
        // so the loader ends up holding this config.
        resolver.releaseConfig(resolver.getConfig(cl));
        resolver.registerConfig(config, cl);
        return config;
    }

    /** The config root of the given type, as the beans that inject one receive it. */
    public static Object root(Class<?> type) {
        // Matches the exact declared type, so a subclass or interface finds nothing. getFields
        // lists only public fields, which covers every root but not the private config. For
        // example, root(ThreadPoolConfig.class) returns the ThreadPoolConfig field.
        for (Field field : Config.class.getFields()) {
            if (field.getType() == type) {
                try {
                    // The target is null because the field is static.
                    return field.get(null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Thrown for any type that no public field declares.
        throw new IllegalArgumentException("No config root " + type);
    }

    private static <T> T root(T root) {
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = root.getClass().getSimpleName();
            // Longer suffixes come first: if Config were tried first, SwaggerUiRuntimeConfig would
            // keep Runtime in its prefix. break stops after the first match, so only one suffix is
            // ever removed.
            for (String suffix : List.of("RuntimeConfig", "BuildTimeConfig", "Configuration", "Config")) {
                if (name.endsWith(suffix)) {
                    name = name.substring(0, name.length() - suffix.length());
                    break;
                }
            }
            name = StringUtil.hyphenate(name);
        }
        fill("quarkus." + name, root);
        return root;
    }

    private static void fill(String prefix, Object group) {
        // Walks up to but not including Object, so inherited items are filled too. Static, final
        // and synthetic fields are skipped, which leaves constants alone.
        for (Class<?> c = group.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = itemName(field);
                // A field without @ConfigItem is still filled, under its hyphenated name and with
                // no default.
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                // Lets set write fields that are not public.
                field.setAccessible(true);
                try {
                    // An item named PARENT takes the enclosing prefix instead of adding a segment,
                    // so its properties sit beside the group's own. Any other field adds one
                    // segment; for example, a field port under quarkus.http reads
                    // quarkus.http.port.
                    field.set(group, value(name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name,
                            field.getGenericType(), field, defaultValue));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Gives the property segment for a field. A missing annotation or the hyphenated marker gives
     * the hyphenated field name, so maxPoolSize becomes max-pool-size. ELEMENT_NAME keeps the
     * field name unchanged. Any other value, PARENT included, is returned as written so that
     * callers can test for it.
     */
    private static String itemName(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        if (item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            return StringUtil.hyphenate(field.getName());
        }
        return item.name().equals(ConfigItem.ELEMENT_NAME) ? field.getName() : item.name();
    }

    private static Object value(String name, Type type, Field field, String defaultValue) {
        // Chooses by the field's raw type: config groups are built and filled recursively, maps
        // are built from the property names found under the name, and anything else is read as one
        // raw string.
        Class<?> raw = raw(type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            try {
                // Each group needs a no-argument constructor; one that is missing or throws ends
                // up as IllegalStateException.
                Constructor<?> constructor = raw.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object group = constructor.newInstance();
                fill(name, group);
                return group;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // Only the value type is needed; keys are always strings taken from property names.
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            boolean parent = itemName(field).equals(ConfigItem.PARENT);
            for (String key : mapKeys(name, parent ? raw(valueType) : null)) {
                // Quotes stay in the property path but are removed from the key, so a quoted key
                // may contain dots: for name."a.b".url the lookup name is name."a.b" and the
                // stored key is a.b. Map values are resolved without a default.
                map.put(key.replace("\"", ""), value(name + "." + key, valueType, field, ConfigItem.NO_DEFAULT));
            }
            return map;
        }
        // Only when this is null, meaning the property is unset, is the default used.
        String string = config.getRawValue(name);
        if (string == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            // Each ${x} in the default is replaced by the value of property x. config.getValue
            // throws when x is missing, so such a default fails the start. For example,
            // ${host}:8080 with host=localhost gives localhost:8080. quoteReplacement keeps any $
            // or backslash in the looked-up value literal.
            Matcher expression = Pattern.compile("\\$\\{([^}]+)}").matcher(defaultValue);
            string = expression.replaceAll(r -> Matcher.quoteReplacement(config.getValue(r.group(1), String.class)));
        }
        // convert still receives null when there is neither a value nor a default.
        return convert(string, type, field);
    }

    /**
     * The keys of the map at the given name. Under a parent map, which shares its names with the
     * items beside it, a key counts only when the segment after it names an item of the value group.
     */
    private static Set<String> mapKeys(String name, Class<?> parentGroup) {
        Set<String> keys = new HashSet<>();
        // Group 1 is the first segment after the name, quoted or plain, and group 2 is the
        // optional segment after it; a quoted segment may hold dots. For the rest users.url, group
        // 1 is users and group 2 is url.
        Matcher segments = Pattern.compile("(\"[^\"]+\"|[^.\"]+)(?:\\.(\"[^\"]+\"|[^.\"]+))?").matcher("");
        for (String property : config.getPropertyNames()) {
            // The added dot stops a name like a.b from matching a.bc.x. Duplicates collapse in the
            // set, so users.url and users.username give the single key users.
            if (property.startsWith(name + ".") && segments.reset(property.substring(name.length() + 1)).lookingAt()
                    && (parentGroup == null || itemNames(parentGroup).contains(segments.group(2)))) {
                keys.add(segments.group(1));
            }
        }
        return keys;
    }

    /**
     * Collects the property segments that a group's fields answer to, including inherited fields
     * and, through PARENT fields, the items of the nested group.
     */
    private static Set<String> itemNames(Class<?> group) {
        Set<String> names = new HashSet<>();
        for (Class<?> c = group; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = itemName(field);
                names.addAll(name.equals(ConfigItem.PARENT) ? itemNames(field.getType()) : Set.of(name));
            }
        }
        return names;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(String string, Type type, Field field) {
        Class<?> raw = raw(type);
        if (raw == Optional.class) {
            // An empty string counts as absent for Optional. It does not for OptionalInt,
            // OptionalLong or OptionalDouble, where an empty string reaches the parser and throws
            // NumberFormatException.
            return string == null || string.isEmpty() ? Optional.empty()
                    : Optional.of(convert(string, ((ParameterizedType) type).getActualTypeArguments()[0], field));
        } else if (raw == OptionalInt.class) {
            return string == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(string.trim()));
        } else if (raw == OptionalLong.class) {
            return string == null ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(string.trim()));
        } else if (raw == OptionalDouble.class) {
            return string == null ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(string.trim()));
        } else if (raw == List.class) {
            List<Object> values = new ArrayList<>();
            // Splits on commas that are not preceded by a backslash, drops blank elements and
            // turns an escaped comma back into a comma. For example, a,b\,c, gives the list a and
            // b,c. A null string gives an empty list.
            for (String element : string == null ? new String[0] : string.split("(?<!\\\\),")) {
                if (!element.isBlank()) {
                    values.add(convert(element.replace("\\,", ","), ((ParameterizedType) type).getActualTypeArguments()[0], field));
                }
            }
            return values;
        } else if (string == null) {
            // An unset scalar becomes false for boolean, the parsed value of 0 for other
            // primitives, and null for any object type.
            return raw == boolean.class ? false : raw.isPrimitive() ? convert("0", raw, field) : null;
        }
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        try {
            // A @ConvertWith converter wins. Otherwise enums use the hyphenated-name converter,
            // and any other type uses the converter the config holds for it.
            Converter<?> converter = convertWith != null ? convertWith.value().getDeclaredConstructor().newInstance()
                    : raw.isEnum() ? new HyphenateEnumConverter(raw) : config.requireConverter(raw);
            return converter.convert(string);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> raw(Type type) {
        // Strips type arguments. A wildcard or type variable would fail this cast, so config
        // fields must use plain or parameterized types.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
