/*
 * Stand-in for the analytics collector server that Analytics.track pings (GET /track with act,
 * ido, idw, idh). A small local HTTP server on this machine that records each ping; runs point
 * the setting "analytics.collector" (system property) at it. Run alone with
 * `java ... com.evmevel.allvideodownloader.AnalyticsCollector [port]` (default 3000).
 */
package com.evmevel.allvideodownloader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AnalyticsCollector {
    private final HttpServer server;
    private final List<Map<String, String>> pings = new ArrayList<>();

    private AnalyticsCollector(HttpServer server) {
        this.server = server;
    }

    /** Listens on the loopback address; port 0 picks a free one. */
    public static AnalyticsCollector start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final AnalyticsCollector collector = new AnalyticsCollector(server);
        server.createContext("/track", exchange -> collector.record(exchange));
        server.start();
        return collector;
    }

    /** The value for the "analytics.collector" setting: scheme, host and port of this server. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void record(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        synchronized (pings) {
            pings.add(query);
            pings.notifyAll();
        }
        byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query of each ping received so far (act, ido, idw, idh), oldest first. */
    public List<Map<String, String>> getPings() {
        synchronized (pings) {
            return new ArrayList<>(pings);
        }
    }

    /** Waits until at least count pings arrived or the timeout passed; returns what arrived. */
    public List<Map<String, String>> awaitPings(int count, long timeoutMillis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        synchronized (pings) {
            while (pings.size() < count) {
                long left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime());
                if (left <= 0) {
                    break;
                }
                pings.wait(left);
            }
            return new ArrayList<>(pings);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AnalyticsCollector collector = start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        System.out.println("analytics collector listening at " + collector.getAddress());
    }
}
