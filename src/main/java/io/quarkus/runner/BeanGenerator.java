/*
 * Builds an index of classes by name, following each class's superclass, interfaces and
 * annotations. It then configures Arc's bean processor with that index, extra bean-defining
 * annotations, security interceptor bindings, and a registrar for the synthetic, security-storage
 * and config-root beans. Next it runs the processor's phases, which write bean classes and service
 * files. Last it rewrites the classes the processor asked to transform. The static indexer and
 * indexed set are shared by main and index, and all indexing must finish before indexer.complete()
 * is called in the builder.
 */
package io.quarkus.runner;

import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanDefiningAnnotation;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BytecodeTransformer;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.SecurityCheckStorage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.inject.Singleton;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

/**
 * Generates the Arc bean classes into target/classes at build time, fed as Quarkus's ArcProcessor and the extensions'
 * processors feed the bean processor: the application's classes, the bean archives, the beans the extensions add and
 * the synthetic beans the recorded steps supply.
 */
public class BeanGenerator {

    /**
     * Beans from extensions that are indexed by name. The unused-bean removal keeps them even when
     * their class lies outside org.kie and io.quarkus, as with
     * io.smallrye.health.SmallRyeHealthReporter.
     */
    static final List<String> EXTENSION_BEANS = Arrays.asList("io.quarkus.vertx.runtime.VertxProducer",
            "io.quarkus.vertx.http.runtime.RouterProducer", "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.runtime.SecurityIdentityProxy",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
            "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
            "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
            "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
            "io.quarkus.security.runtime.interceptor.SecurityHandler",
            "io.quarkus.security.runtime.interceptor.SecurityConstrainer",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "io.quarkus.resteasy.runtime.SecurityContextFilter",
            "io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver",
            "io.quarkus.jackson.runtime.ObjectMapperProducer",
            "io.quarkus.oidc.runtime.OidcAuthenticationMechanism", "io.quarkus.oidc.runtime.OidcIdentityProvider",
            "io.quarkus.oidc.runtime.DefaultTenantConfigResolver", "io.quarkus.oidc.runtime.DefaultTokenStateManager",
            "io.quarkus.oidc.runtime.OidcJsonWebTokenProducer", "io.quarkus.oidc.runtime.OidcTokenCredentialProducer",
            "io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer",
            "io.smallrye.health.SmallRyeHealthReporter", "io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck",
            "io.smallrye.config.inject.ConfigProducer");

    // Synthetic beans put into ArcRecorder.supplierMap by the two SyntheticBeansProcessor steps:
    // id, bean class, scope, qualifier, whether it is a default bean, further types
    static final String[][] SYNTHETIC_BEANS = {
            { "io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.qute.runtime.QuteRecorder$QuteContext", null, null, null },
            { "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.qute.runtime.MessageBundleRecorder$BundleContext", null, null, null },
            { "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.jackson.runtime.JacksonConfigSupport", "Singleton", null, null },
            { "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                    "io.netty.channel.EventLoopGroup", "Singleton", "io.quarkus.netty.BossEventLoopGroup", null },
            { "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                    "io.netty.channel.EventLoopGroup", "Singleton", "io.quarkus.netty.MainEventLoopGroup", null },
            { "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", "io.vertx.core.Vertx", "Singleton", null,
                    null },
            { "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.smallrye.context.SmallRyeManagedExecutor", "ApplicationScoped", null, "default",
                    "org.eclipse.microprofile.context.ManagedExecutor" },
            { "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", "Singleton", null, "default",
                    "io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism" },
            { "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", "java.lang.Object", null,
                    "io.quarkus.runtime.annotations.CommandLineArguments", null, "[Ljava.lang.String;" },
            { "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                    "io.quarkus.oidc.runtime.TenantConfigBean", "Singleton", null, null } };

    /**
     * Collects every class passed to index; complete() is called once, when the bean archive index
     * is built.
     */
    static final Indexer indexer = new Indexer();
    /**
     * Holds the names already passed to index. A name is added before its class is read, which
     * stops repeats and loops such as an annotation that carries itself.
     */
    static final Set<String> indexed = new HashSet<>();

    /**
     * Expects args[0] to be the class output directory, which is both scanned for application
     * classes under org and the target of everything written.
     */
    public static void main(String[] args) throws Exception {
        File output = new File(args[0]);
        // Only the org subtree is walked, and try-with-resources closes the stream of paths.
        try (Stream<Path> classes = Files.walk(Paths.get(args[0], "org"))) {
            for (Path path : classes.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                // Turns a file path into a class name relative to the output directory; for
                // example, target/classes/org/a/B.class becomes org/a/B.class and then org.a.B.
                index(output.toPath().relativize(path).toString().replace(File.separatorChar, '.').replace(".class", ""));
            }
        }
        Enumeration<URL> archives = BeanGenerator.class.getClassLoader().getResources("META-INF/beans.xml");
        while (archives.hasMoreElements()) {
            // Each beans.xml found must sit inside a jar, since the connection is cast to
            // JarURLConnection. Every class in that jar is indexed, not only annotated ones.
            JarURLConnection archive = (JarURLConnection) archives.nextElement().openConnection();
            for (JarEntry entry : Collections.list(archive.getJarFile().entries())) {
                if (entry.getName().endsWith(".class")) {
                    // For example, the entry org/x/Y.class is indexed as org.x.Y.
                    index(entry.getName().replace('/', '.').replace(".class", ""));
                }
            }
        }
        EXTENSION_BEANS.forEach(BeanGenerator::index);
        for (String[] bean : SYNTHETIC_BEANS) {
            index(bean[1]);
            // From the qualifier column on, only names that start with a word character and
            // contain a dot are indexed. io.quarkus.netty.BossEventLoopGroup passes, default has
            // no dot, [Ljava.lang.String; starts with a bracket, and null is filtered first.
            Arrays.stream(bean, 3, bean.length).filter(name -> name != null && name.matches("\\w.*\\..*")).forEach(BeanGenerator::index);
        }
        // Indexed because the registrar below declares a bean of this type.
        index(SecurityCheckStorage.class.getName());
        List<Field> configRoots = new ArrayList<>();
        // Loaded with initialize set to false, so Config's static initialisers do not run here.
        // Only its public static fields become config roots, and their types are indexed.
        for (Field field : Class.forName("io.quarkus.runtime.generated.Config", false, BeanGenerator.class.getClassLoader())
                .getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                configRoots.add(field);
                index(field.getType().getName());
            }
        }

        // Filled by the processor phases below with classes whose bytecode must be rewritten, and
        // applied at the end of main.
        List<BytecodeTransformer> transformers = new ArrayList<>();
        // The bean archive index is built once from everything indexed above. Classes annotated
        // with javax.ws.rs Path or Provider become beans with Singleton as their default scope.
        // The four security annotations become interceptor bindings, and only RolesAllowed lists a
        // member, value.
        BeanProcessor.Builder builder = BeanProcessor.builder()
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(BeanGenerator.class.getClassLoader(),
                        new ConcurrentHashMap<>(), indexer.complete()))
                .setAdditionalBeanDefiningAnnotations(Set.of(
                        new BeanDefiningAnnotation(DotName.createSimple("javax.ws.rs.Path"), name(Singleton.class)),
                        new BeanDefiningAnnotation(DotName.createSimple("javax.ws.rs.ext.Provider"), name(Singleton.class))))
                .addInterceptorBindingRegistrar(() -> Map.of(
                        DotName.createSimple("io.quarkus.security.Authenticated"), Set.of(),
                        DotName.createSimple("javax.annotation.security.RolesAllowed"), Set.of("value"),
                        DotName.createSimple("javax.annotation.security.DenyAll"), Set.of(),
                        DotName.createSimple("javax.annotation.security.PermitAll"), Set.of()))
                .addBeanRegistrar(context -> {
                    // Each row becomes an unremovable synthetic bean whose instance comes from
                    // ArcRecorder.supplierMap at run time.
                    for (String[] bean : SYNTHETIC_BEANS) {
                        // Scope maps null to Dependent, Singleton to Singleton, and any other text
                        // to ApplicationScoped. Extra types come from index 5 on, which is empty
                        // for five-element rows. The creator emits code that looks up the row's id
                        // in supplierMap and calls get on the result, so a Supplier must be stored
                        // under exactly that id before the bean is first created. For example, the
                        // SmallRyeManagedExecutor row yields an ApplicationScoped default bean
                        // also typed as ManagedExecutor.
                        BeanConfigurator<Object> configurator = context.configure(DotName.createSimple(bean[1]))
                                .addType(type(bean[1]))
                                .types(Arrays.stream(bean, 5, bean.length).map(BeanGenerator::type).toArray(Type[]::new))
                                .scope(bean[2] == null ? Dependent.class
                                        : bean[2].equals("Singleton") ? Singleton.class : ApplicationScoped.class)
                                .unremovable()
                                .creator(method -> method.returnValue(method.invokeInterfaceMethod(
                                        MethodDescriptor.ofMethod(Supplier.class, "get", Object.class),
                                        method.invokeInterfaceMethod(
                                                MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class),
                                                method.readStaticField(FieldDescriptor.of(ArcRecorder.class, "supplierMap",
                                                        Map.class)),
                                                method.load(bean[0])))));
                        // Any non-null value adds a qualifier; for example, MainEventLoopGroup and
                        // BossEventLoopGroup tell the two EventLoopGroup beans apart.
                        if (bean[3] != null) {
                            configurator.addQualifier(DotName.createSimple(bean[3]));
                        }
                        // Any non-null value marks the bean as a default bean, not only the text
                        // default.
                        if (bean[4] != null) {
                            configurator.defaultBean();
                        }
                        configurator.done();
                    }
                    // The application-scoped SecurityCheckStorage bean is created by calling the
                    // static SecurityCheckRecorder.getStorage().
                    context.configure(name(SecurityCheckStorage.class)).addType(name(SecurityCheckStorage.class))
                            .scope(ApplicationScoped.class).unremovable()
                            .creator(method -> method.returnValue(method.invokeStaticMethod(MethodDescriptor.ofMethod(
                                    SecurityCheckRecorder.class, "getStorage", SecurityCheckStorage.class))))
                            .done();
                    // Each config root becomes a Dependent bean of its field type whose creator
                    // reads the static field, so each injection gets the field's current value.
                    // These beans are not marked unremovable.
                    for (Field root : configRoots) {
                        context.configure(root.getType()).types(root.getType()).scope(Dependent.class)
                                .creator(method -> method.returnValue(method.readStaticField(FieldDescriptor.of(root))))
                                .done();
                    }
                })
                .setRemoveUnusedBeans(true)
                .addRemovalExclusion(bean -> bean.getBeanClass().toString().matches("(org\\.kie|io\\.quarkus)\\..*")
                        || EXTENSION_BEANS.contains(bean.getBeanClass().toString()))
                .setTransformUnproxyableClasses(true)
                .setOutput(resource -> resource.writeTo(resource.getType() == ResourceOutput.Resource.Type.JAVA_CLASS
                        ? output : new File(output, "META-INF/services")));
        // Unused beans are removed except those whose class matches the org.kie or io.quarkus
        // packages, such as io.quarkus.a.B, or is listed in EXTENSION_BEANS. Java classes are
        // written to the output directory and other resources to META-INF/services inside it.
        BeanProcessor processor = builder.build();
        // The phases run in this order, each working on what the earlier ones registered: contexts
        // and scopes, then beans and synthetic observers, then initialisation, validation and
        // resource generation.
        processor.registerCustomContexts();
        processor.registerScopes();
        processor.registerBeans();
        processor.registerSyntheticObservers();
        processor.initialize(transformers::add, Collections.emptyList());
        // Validation results are handed to processValidationErrors before any resource is
        // generated.
        processor.processValidationErrors(processor.validate(transformers::add));
        // Resources go through the output set on the builder, and any transformers found here join
        // the same list.
        processor.generateResources(null, new HashSet<>(), transformers::add, true);
        // Each transformer rewrites the class it names. The bytes are read through the class
        // loader, not from the output directory, and the result is written into the output; for
        // example, org.a.B goes to org/a/B.class there.
        for (BytecodeTransformer transformer : transformers) {
            String name = transformer.getClassToTransform().replace('.', '/');
            // COMPUTE_MAXS recomputes only maximum stack and local sizes, not stack map frames.
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            new ClassReader(read(name)).accept(transformer.getVisitorFunction().apply(name, writer), 0);
            Path target = output.toPath().resolve(name + ".class");
            // Creates package directories that the output does not have yet.
            Files.createDirectories(target.getParent());
            Files.write(target, writer.toByteArray());
        }
    }

    /**
     * Adds the named class to the index, then recursively indexes its superclass, its interfaces
     * and every annotation type used in it.
     */
    static void index(String name) {
        // Set.add returns false for a name seen before, so each class is read at most once.
        if (!indexed.add(name)) {
            return;
        }
        try {
            ClassInfo info = indexer.index(new ByteArrayInputStream(read(name.replace('.', '/'))));
            // java.lang.Object has no superclass, which ends the superclass chain.
            if (info.superName() != null) {
                index(info.superName().toString());
            }
            info.interfaceNames().forEach(i -> index(i.toString()));
            info.annotations().keySet().forEach(a -> index(a.toString()));
        } catch (IOException e) {
            // An unreadable class aborts the run, and its name stays in indexed.
            throw new IllegalStateException("Cannot index " + name, e);
        }
    }

    /**
     * Takes a slash-separated name without the suffix, such as org/a/B, and reads all of
     * org/a/B.class through this class's loader.
     */
    static byte[] read(String path) throws IOException {
        try (InputStream in = BeanGenerator.class.getClassLoader().getResourceAsStream(path + ".class")) {
            // getResourceAsStream returns null for an absent resource; that case is reported as an
            // IOException naming the path.
            if (in == null) {
                throw new IOException("No class file for " + path);
            }
            return in.readAllBytes();
        }
    }

    /**
     * A name starting with [ is a JVM array descriptor such as [Ljava.lang.String; and becomes an
     * ARRAY type; any other name becomes a CLASS type.
     */
    static Type type(String name) {
        return name.startsWith("[") ? Type.create(DotName.createSimple(name), Type.Kind.ARRAY)
                : Type.create(DotName.createSimple(name), Type.Kind.CLASS);
    }

    /**
     * Builds a DotName from the class's binary name.
     */
    static DotName name(Class<?> type) {
        return DotName.createSimple(type.getName());
    }
}
