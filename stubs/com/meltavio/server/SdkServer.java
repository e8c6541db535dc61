package com.meltavio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's server (not available here), on 127.0.0.1:
 * POST /api/check/user and POST /api/pay/order, answered as JSON in the shape that QuickSdk reads.
 * Start: java stubs/com/meltavio/server/SdkServer.java 8080
 */
public class SdkServer {

    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/check/user", exchange -> {
            Map<String, String> form = form(exchange);
            if (form.getOrDefault("uid", "").isEmpty() || form.getOrDefault("token", "").isEmpty()) {
                answer(exchange, "{\"state\":0}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer(exchange, "{\"state\":1,\"data\":{\"token\":" + quote(token) + ",\"userid\":" + quote(form.get("uid"))
                    + ",\"appid\":" + quote(form.getOrDefault("appid", "")) + "}}");
        });
        server.createContext("/api/pay/order", exchange -> {
            Map<String, String> form = form(exchange);
            if (!tokens.contains(form.get("token"))) {
                answer(exchange, "{\"state\":0}");
                return;
            }
            answer(exchange, "{\"state\":1,\"data\":{\"changeId\":" + quote(UUID.randomUUID().toString())
                    + ",\"payType\":" + quote(form.getOrDefault("ptype", "")) + "}}");
        });
        server.start();
        return server;
    }

    /** The form fields of a POST body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SdkServer on 127.0.0.1:" + (args.length > 0 ? args[0] : "8080"));
    }
}
