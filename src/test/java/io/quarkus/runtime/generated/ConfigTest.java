package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.oidc.OidcTenantConfig;
import io.vertx.core.http.CookieSameSite;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ConfigTest {

    static {
        System.setProperty("quarkus.http.cors.exposed-headers", "A,B");
        // Makes other a named tenant beside the default one.
        System.setProperty("quarkus.oidc.other.auth-server-url", "http://localhost:8181");
        // credentials is a group of the default tenant, so it must not show up as a tenant name.
        System.setProperty("quarkus.oidc.credentials.secret", "s");
        System.setProperty("quarkus.oidc.authentication.extra-params.prompt", "login");
        // The quotes keep my.cookie one map key despite its dot.
        System.setProperty("quarkus.http.same-site-cookie.\"my.cookie\".value", "strict");
    }

    @Test
    void rootsAreFilledByTheirNamesAndDefaults() {
        // a PARENT name: the default tenant stands at quarkus.oidc itself; a hyphenated enum value
        assertEquals(Optional.of("task-console"), Config.OidcConfig.defaultTenant.clientId);
        assertEquals(OidcTenantConfig.ApplicationType.SERVICE, Config.OidcConfig.defaultTenant.applicationType);
        // a default, a default of a group in a root named after its class
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals(Duration.ofSeconds(60), Config.HttpConfiguration_2.readTimeout);
        assertEquals(true, Config.HttpBuildTimeConfig.auth.proactive);
        // an Optional, unset and set
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
        assertEquals(Optional.of(List.of("A", "B")), Config.HttpConfiguration_2.cors.exposedHeaders);
    }

    @Test
    void mapsAreFilledWithTheEntriesUnderTheirNames() {
        // named tenants beside the default one at quarkus.oidc, whose own groups are no tenants
        assertEquals(Set.of("other"), Config.OidcConfig.namedTenants.keySet());
        assertEquals(Optional.of("http://localhost:8181"), Config.OidcConfig.namedTenants.get("other").authServerUrl);
        // plain values, and a quoted name with a dot
        assertEquals(Map.of("prompt", "login"), Config.OidcConfig.defaultTenant.authentication.extraParams);
        assertEquals(CookieSameSite.STRICT, Config.HttpConfiguration_2.sameSiteCookie.get("my.cookie").value);
    }
}
