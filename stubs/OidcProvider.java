// Stand-in for the OIDC sign-in service the task console uses: a small plain OpenID Connect provider for loopback,
// JDK only. It serves the discovery document, the JWKS and a token endpoint (password grant) that signs RS256 access
// tokens for the users it is started with. Not a real identity server.
// Run: java stubs/OidcProvider.java PORT LIFETIME_SECONDS NAME:PASSWORD:GROUP,GROUP ...
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class OidcProvider {
    static final Base64.Encoder BASE64 = Base64.getUrlEncoder().withoutPadding();

    public static void main(String[] args) throws Exception {
        int lifetime = Integer.parseInt(args[1]);
        Map<String, String[]> users = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] user = args[i].split(":", 3);
            users.put(user[0], user);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(args[0])), 0);
        String issuer = "http://localhost:" + server.getAddress().getPort();
        // This discovery document gives only the issuer, jwks_uri, token_endpoint and signing
        // algorithms, while an OpenID Connect provider's document also names an authorization
        // endpoint and the supported response and subject types.
        server.createContext("/.well-known/openid-configuration", exchange -> send(exchange, 200,
                "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + issuer + "/jwks\",\"token_endpoint\":\"" + issuer
                        + "/token\",\"id_token_signing_alg_values_supported\":[\"RS256\"]}"));
        server.createContext("/jwks", exchange -> send(exchange, 200, "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"1\","
                + "\"use\":\"sig\",\"alg\":\"RS256\",\"n\":\"" + unsigned(publicKey.getModulus()) + "\",\"e\":\""
                + unsigned(publicKey.getPublicExponent()) + "\"}]}"));
        server.createContext("/token", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            String[] user = users.get(form.get("username"));
            // Checks only the grant type, user name and password, without client authentication,
            // and answers with an access token alone, with no ID or refresh token, which is less
            // than a full provider does.
            if (!"password".equals(form.get("grant_type")) || user == null || !user[1].equals(form.get("password"))) {
                send(exchange, 401, "{\"error\":\"invalid_grant\"}");
                return;
            }
            long now = System.currentTimeMillis() / 1000;
            String claims = "{\"iss\":\"" + issuer + "\",\"sub\":\"" + user[0] + "\",\"preferred_username\":\"" + user[0]
                    + "\",\"groups\":[\"" + String.join("\",\"", user[2].split(",")) + "\"],\"iat\":" + now
                    + ",\"exp\":" + (now + lifetime) + "}";
            String content = encode("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"1\"}") + "." + encode(claims);
            try {
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(keys.getPrivate());
                signature.update(content.getBytes(StandardCharsets.UTF_8));
                send(exchange, 200, "{\"access_token\":\"" + content + "." + BASE64.encodeToString(signature.sign())
                        + "\",\"token_type\":\"Bearer\",\"expires_in\":" + lifetime + "}");
            } catch (Exception e) {
                send(exchange, 500, "{\"error\":\"server_error\"}");
            }
        });
        server.start();
        System.out.println("OIDC provider listening on " + issuer);
    }

    static String encode(String json) {
        return BASE64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = bytes[0] == 0 ? 1 : 0;
        return BASE64.encodeToString(Arrays.copyOfRange(bytes, start, bytes.length));
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
