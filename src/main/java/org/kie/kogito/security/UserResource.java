/*
 * Answers GET /api/user/me, to authenticated callers only, with a JSON object of the caller's
 * principal name and role set, both read from the SecurityIdentity injected through the setter.
 */
package org.kie.kogito.security;

import io.quarkus.security.Authenticated;
import io.quarkus.security.identity.SecurityIdentity;
import java.util.Map;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/api/user")
@Authenticated
public class UserResource {

    private SecurityIdentity identity;

    public UserResource() {
    }

    @Inject
    public void setSecurityIdentity(SecurityIdentity identity) {
        this.identity = identity;
    }

    @GET
    @Path("/me")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> me() {
        return Map.of("name", identity.getPrincipal().getName(), "roles", identity.getRoles());
    }
}
