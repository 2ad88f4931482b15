// Stand-in for an OIDC provider, a sign-in service that can't be had here. It serves on
// localhost the discovery document, its signing key, a token endpoint that issues RS256-signed JWTs
// (or opaque tokens with format=opaque) to its one client, and token introspection that verifies
// the tokens it issued. GET /introspections tells how many introspections it has answered.
// Run: java stubs/OidcProvider.java PORT CLIENT_ID CLIENT_SECRET

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class OidcProvider {

    static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    static final int LIFETIME = 300;
    static KeyPair keys;
    static String issuer;
    static String client;
    static final Map<String, String> opaque = new ConcurrentHashMap<>();
    static final AtomicInteger introspections = new AtomicInteger();

    public static void main(String[] args) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        issuer = "http://localhost:" + args[0];
        client = "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        // This discovery document lists only the issuer, key set, token and introspection
        // endpoints. A real OpenID Connect discovery document must also carry fields such as
        // authorization_endpoint and response_types_supported.
        server.createContext("/.well-known/openid-configuration", e -> answer(e, 200, "{\"issuer\":\"" + issuer
                + "\",\"jwks_uri\":\"" + issuer + "/jwks\",\"token_endpoint\":\"" + issuer
                + "/token\",\"introspection_endpoint\":\"" + issuer + "/introspect\"}"));
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        server.createContext("/jwks", e -> answer(e, 200, "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"1\",\"alg\":\"RS256\",\"use\":\"sig\",\"n\":\""
                + unsigned(key.getModulus()) + "\",\"e\":\"" + unsigned(key.getPublicExponent()) + "\"}]}"));
        server.createContext("/token", OidcProvider::token);
        server.createContext("/introspect", OidcProvider::introspect);
        server.createContext("/introspections", e -> answer(e, 200, String.valueOf(introspections.get())));
        server.start();
        System.out.println("OIDC provider stand-in listening on " + issuer);
    }

    /** Issues a token to the client that authenticates with its id and secret. */
    static void token(HttpExchange exchange) throws IOException {
        // No grant_type is read and no password is checked: any username in the form, or alice
        // when none is given, gets a token. A real OAuth token endpoint rejects a request without
        // a supported grant_type.
        Map<String, String> form = form(exchange);
        if (!client.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String claims = "{\"iss\":\"" + issuer + "\",\"sub\":\"" + form.getOrDefault("username", "alice")
                + "\",\"preferred_username\":\"" + form.getOrDefault("username", "alice") + "\",\"iat\":" + now
                + ",\"exp\":" + (now + LIFETIME) + "}";
        String token;
        if ("opaque".equals(form.get("format"))) {
            token = UUID.randomUUID().toString();
            opaque.put(token, claims);
        } else {
            String signed = B64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"1\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + B64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
            token = signed + "." + B64.encodeToString(sign(signed));
        }
        answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":" + LIFETIME + "}");
    }

    /** Answers whether a token is one this provider issued, unexpired, with its claims. */
    static void introspect(HttpExchange exchange) throws IOException {
        String token = form(exchange).getOrDefault("token", "");
        if (!client.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        // Every call from the authenticated client is counted, whatever its token. The count
        // served at /introspections has no counterpart in a real provider.
        introspections.incrementAndGet();
        String claims = opaque.get(token);
        String[] parts = token.split("\\.");
        if (claims == null && parts.length == 3 && verify(parts[0] + "." + parts[1], parts[2])) {
            claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        }
        Matcher exp = Pattern.compile("\"exp\":(\\d+)").matcher(claims == null ? "" : claims);
        boolean active = exp.find() && Long.parseLong(exp.group(1)) > System.currentTimeMillis() / 1000;
        answer(exchange, 200, active ? "{\"active\":true," + claims.substring(1) : "{\"active\":false}");
    }

    static byte[] sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.sign();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean verify(String content, String signed) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(keys.getPublic());
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getUrlDecoder().decode(signed));
        } catch (Exception e) {
            return false;
        }
    }

    static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = bytes[0] == 0 ? 1 : 0;
        return B64.encodeToString(java.util.Arrays.copyOfRange(bytes, start, bytes.length));
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
