/*
 * Helps the runner tests through static state: startStub launches OIDC provider processes, start
 * runs the program in this JVM through ApplicationImpl on a fresh port, get and token send
 * requests, and stop ends the program and every stub. Because port and application are static, a
 * test class calls start once before any get and stop once after.
 */
package io.quarkus.runner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the OIDC stand-in and the program as it starts itself, and calls it over HTTP. */
class TestSupport {
    static final String JAVA = System.getProperty("java.home") + "/bin/java";
    static final List<Process> stubs = new ArrayList<>();
    static ApplicationImpl application;
    static int port;

    /**
     * Runs the provider's source file with the java launcher, so the working directory must hold
     * stubs/. The call blocks until the first output line, which the stub prints once it listens,
     * and returns the server's base URL.
     */
    static String startStub(int lifetime, String... users) throws Exception {
        int stubPort = freePort();
        List<String> command = new ArrayList<>(Arrays.asList(JAVA, "stubs/OidcProvider.java", "" + stubPort, "" + lifetime));
        command.addAll(Arrays.asList(users));
        Process stub = new ProcessBuilder(command).redirectErrorStream(true).start();
        stubs.add(stub);
        new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        return "http://localhost:" + stubPort;
    }

    /** Starts the program on a free port, with the OIDC stand-in given and the system properties given. */
    static void start(String oidcServer, String... properties) {
        port = freePort();
        System.setProperty("quarkus.http.port", "" + port);
        System.setProperty("quarkus.oidc.auth-server-url", oidcServer);
        for (String property : properties) {
            // Each property must be name=value, and a value is cut at its next '='. The properties
            // stay set in this JVM for later test classes.
            System.setProperty(property.split("=")[0], property.split("=")[1]);
        }
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    static void stop() {
        application.stop();
        stubs.forEach(Process::destroy);
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        if (headers.length > 0) {
            // headers takes name and value pairs, so the varargs must come in an even number.
            request.headers(headers);
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static String token(String oidcServer, String user, String password) throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(oidcServer + "/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&username=" + user + "&password=" + password))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
        // When no access_token is present, as in an error response, nothing matches and the whole
        // body is returned.
        return body.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
    }

    static int freePort() {
        // Port 0 asks the system for a free port, which is released when the socket closes, so
        // another process could take it first.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
