/*
 * Stand-in for the NorviRex HTTP API server, which can't be had here. It serves on this machine
 * (127.0.0.1) the JSON that the run gives it in a data folder: a request for the path /a/b/c is
 * answered with the file <data>/a/b/c.json, wrapped in the envelope that CallbackAdapter reads:
 * - a file that holds an object with "error" gives {"status":false, ...each of its top-level keys},
 *   with the error's "code" as the HTTP status when that is an HTTP error status (400 to 599: 401,
 *   429, 500 ...), else with 200 (the app's own error codes);
 * - a file that holds an object with "data" gives {"status":true, ...each of its top-level keys}
 *   (data, page, message, access_token, filter, config, total_count ...);
 * - any other file gives {"status":true,"data":<the file>}.
 * A request with a query string is answered from <data>/a/b/c?<query>.json instead when such a file
 * names parameters that the request's query all holds, in any order (as k=v pairs joined by &, each
 * compared percent-decoded); with several, the one naming the most wins. What is posted to it is
 * kept, in order, in posted(); each request answered, in served(). A path with no data file is
 * answered with HTTP 404 and {"status":false,"error":{"code":404,"message":...}}.
 * Run alone: java com.norvirex.standin.ApiServer <data folder> <port>
 */
package com.norvirex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    private final File dataDir;
    private final HttpServer server;
    private final List<String[]> posted = Collections.synchronizedList(new ArrayList<>());
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    public ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of this server, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request that carried a body, as {method, path, body}, in the order they came. */
    public List<String[]> posted() {
        return new ArrayList<>(posted);
    }

    /** Each request answered, as its path with "?" and its query when it had one, in the order they were answered. */
    public List<String> served() {
        return new ArrayList<>(served);
    }

    /** The parameters of a query string (k=v pairs joined by &), percent-decoded; none for null. */
    public static Set<String> params(String query) {
        Set<String> params = new HashSet<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            params.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The path's data file: the one for the query whose parameters the request holds most of, else the path's own. */
    private File dataFile(String path, String query) {
        File file = new File(dataDir, path + ".json");
        String stem = file.getName().substring(0, file.getName().length() - ".json".length()) + "?";
        File[] forQueries = query == null ? null : file.getParentFile().listFiles((dir, name) -> name.startsWith(stem) && name.endsWith(".json"));
        int most = 0;
        for (File candidate : forQueries == null ? new File[0] : forQueries) {
            Set<String> wanted = params(candidate.getName().substring(stem.length(), candidate.getName().length() - ".json".length()));
            if (wanted.size() > most && params(query).containsAll(wanted)) {
                most = wanted.size();
                file = candidate;
            }
        }
        return file;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            posted.add(new String[]{exchange.getRequestMethod(), path, new String(body, StandardCharsets.UTF_8)});
        }
        File file = dataFile(path.replaceAll("^/+", "").replaceAll("/+$", ""), query);
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
            JsonElement content = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JsonObject given = content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
            boolean error = given.has("error");
            envelope.addProperty("status", !error);
            if (error || given.has("data")) {
                for (Map.Entry<String, JsonElement> key : given.entrySet()) {
                    envelope.add(key.getKey(), key.getValue());
                }
            } else {
                envelope.add("data", content);
            }
            JsonElement code = error && given.get("error").isJsonObject() ? given.getAsJsonObject("error").get("code") : null;
            if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()
                    && code.getAsInt() >= 400 && code.getAsInt() <= 599) {
                status = code.getAsInt();
            }
        } else {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "No data for " + path);
            envelope.addProperty("status", false);
            envelope.add("error", error);
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        served.add(query == null ? path : path + "?" + query);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(new File(args[0]), Integer.parseInt(args[1])).start();
        System.out.println("stand-in API server at " + server.url() + " serving " + args[0]);
    }
}
