/*
 * Builds one SmallRyeConfig when the class is initialised and fills each public static root field
 * from it by reflection, so the first read of any root runs the whole static block. root turns a
 * root class into its quarkus. prefix, group creates an instance and walks its fields, and value
 * chooses how each field is read from its declared type, recursing into groups, maps and
 * Optionals. name, names, hyphenate and convert supply the keys and conversions, and all of them
 * read the static config field, which is set before the first root call. An exception while
 * filling escapes the static block as ExceptionInInitializerError.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;
import java.lang.reflect.Array;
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
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The config roots the recorded steps read, filled from application.properties, system properties and environment
 * after the names and defaults of their {@link ConfigRoot} and {@link ConfigItem} annotations.
 */
public class Config {
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static TlsConfig TlsConfig;
    public static OidcConfig OidcConfig;
    public static ResteasyVertxConfig ResteasyVertxConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;

    static SmallRyeConfig config;

    static {
        config = ConfigUtils.configBuilder(true, true).build();
        QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = root(ThreadPoolConfig.class);
        VertxConfiguration = root(VertxConfiguration.class);
        HttpConfiguration_2 = root(HttpConfiguration.class);
        HttpBuildTimeConfig = root(HttpBuildTimeConfig.class);
        LiveReloadConfig_2 = root(LiveReloadConfig.class);
        ShutdownConfig = root(ShutdownConfig.class);
        TlsConfig = root(TlsConfig.class);
        OidcConfig = root(OidcConfig.class);
        ResteasyVertxConfig = root(ResteasyVertxConfig.class);
        JacksonBuildTimeConfig = root(JacksonBuildTimeConfig.class);
    }

    static <T> T root(Class<T> type) {
        String name = type.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(type.getSimpleName().replaceAll("(BuildTime|RunTime|Runtime)?Config(uration)?$", ""));
        }
        return type.cast(group(type, "quarkus." + name));
    }

    static Object group(Class<?> type, String prefix) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object group = constructor.newInstance();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    ConfigItem item = field.getAnnotation(ConfigItem.class);
                    String name = name(field);
                    String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
                    String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null
                            : item.defaultValue();
                    Object value = value(field.getGenericType(), key, defaultValue);
                    // For example, a PARENT map of groups at quarkus.oidc also matches
                    // quarkus.oidc.credentials.secret as an entry named credentials. When a PARENT
                    // group in the same class has a credentials item, names(type) holds that name
                    // and the entry is dropped.
                    if (name.equals(ConfigItem.PARENT) && value instanceof Map) {
                        // the names that the group's own items take are no map keys
                        ((Map<?, ?>) value).keySet().removeAll(names(type));
                    }
                    field.setAccessible(true);
                    field.set(group, value);
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill config " + prefix, e);
        }
    }

    static Object value(Type type, String key, String defaultValue) {
        Class<?> raw = raw(type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return group(raw, key);
        }
        if (raw == Map.class) {
            // one entry a name under the key: a group takes the properties below it, a value the property itself
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            boolean groups = raw(valueType).isAnnotationPresent(ConfigGroup.class);
            // Group 1 is the next name segment, either quoted and free to hold dots or unquoted
            // and dot-free, and group 2 is whatever follows it. Under
            // quarkus.http.same-site-cookie, the property
            // quarkus.http.same-site-cookie."my.cookie".value gives "my.cookie" and .value.
            Matcher entry = Pattern.compile(Pattern.quote(key) + "\\.(\"[^\"]*\"|[^.\"]+)(\\..+)?").matcher("");
            Map<String, Object> map = new HashMap<>();
            for (String property : config.getPropertyNames()) {
                // A map of groups takes only names with more below them, and a map of values takes
                // only bare names. computeIfAbsent fills each name once, however many properties
                // share it; the child key keeps the quotes, while the map key drops them.
                if (entry.reset(property).matches() && (entry.group(2) != null) == groups) {
                    String name = entry.group(1);
                    map.computeIfAbsent(name.replace("\"", ""), k -> value(valueType, key + "." + name, null));
                }
            }
            return map;
        }
        String text = config.getOptionalValue(key, String.class).orElse(defaultValue);
        // An empty value, whether set or from the default, counts as unset.
        if (text != null && text.isEmpty()) {
            text = null;
        }
        if (raw == Optional.class) {
            // The inner read takes the same key again with text as its default, so an
            // Optional<List<String>> set to A,B becomes Optional.of([A, B]).
            return Optional.ofNullable(text == null ? null : value(argument(type), key, text));
        }
        if (raw == OptionalInt.class) {
            return text == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(text));
        }
        if (raw == OptionalLong.class) {
            return text == null ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(text));
        }
        if (raw == List.class) {
            List<Object> list = new ArrayList<>();
            // Splits on each comma and trims, so "A, B" gives [A, B]; an unset value gives an
            // empty list, not null.
            for (String element : text == null ? new String[0] : text.split(",")) {
                list.add(convert(raw(argument(type)), element.trim()));
            }
            return list;
        }
        if (text == null) {
            // A new array of a primitive type holds its zero value, so an unset int gives 0 and a
            // boolean gives false, which field.set can unbox where null would fail.
            return raw.isPrimitive() ? Array.get(Array.newInstance(raw, 1), 0) : null;
        }
        return convert(raw, text);
    }

    /** The names that the items of a group take under its prefix, with those of the groups it holds under it. */
    static Set<String> names(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = name(field);
                if (!name.equals(ConfigItem.PARENT)) {
                    names.add(name);
                } else if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    names.addAll(names(field.getType()));
                }
            }
        }
        return names;
    }

    /** The name that a field's item takes under its group's prefix. */
    static String name(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // An explicit name, PARENT included, is taken as given; the element-name marker keeps the
        // field name, and the hyphenated marker or a missing annotation hyphenates it.
        return item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                : item.name().equals(ConfigItem.ELEMENT_NAME) ? field.getName() : item.name();
    }

    static Object convert(Class<?> type, String text) {
        if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                // Case, underscores and hyphens are ignored, so web-app, webApp and WEB_APP all
                // match a constant WEB_APP; text that matches no constant throws.
                if (((Enum<?>) constant).name().replace("_", "").equalsIgnoreCase(text.replaceAll("[-_]", ""))) {
                    return constant;
                }
            }
            throw new IllegalArgumentException("No " + type.getName() + " named " + text);
        }
        return config.convert(text, type);
    }

    static Type argument(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    static Class<?> raw(Type type) {
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    static String hyphenate(String name) {
        // Splits only where a lower-case letter or digit meets a capital: authServerUrl gives
        // auth-server-url, while TLSPort gives tlsport.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }
}
