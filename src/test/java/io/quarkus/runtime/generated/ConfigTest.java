package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.oidc.OidcTenantConfig;
import java.time.Duration;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void rootsAreFilledByTheirNamesAndDefaults() {
        System.setProperty("quarkus.http.cors.exposed-headers", "A,B");
        // a PARENT name: the default tenant stands at quarkus.oidc itself; a hyphenated enum value
        assertEquals(Optional.of("task-console"), Config.OidcConfig.defaultTenant.clientId);
        assertEquals(OidcTenantConfig.ApplicationType.SERVICE, Config.OidcConfig.defaultTenant.applicationType);
        // a default, a default of a group in a root named after its class
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals(Duration.ofSeconds(60), Config.HttpConfiguration_2.readTimeout);
        assertEquals(true, Config.HttpBuildTimeConfig.auth.proactive);
        // an Optional, unset and set
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
        assertEquals(Optional.of(java.util.List.of("A", "B")), Config.HttpConfiguration_2.cors.exposedHeaders);
    }
}
