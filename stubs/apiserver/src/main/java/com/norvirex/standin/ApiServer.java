/*
 * Stand-in for the NorviRex HTTP API server, which can't be had here. It serves on this machine
 * (127.0.0.1) the JSON that the run gives it in a data folder: a request for the path /a/b/c is
 * answered with the file <data>/a/b/c.json, wrapped in the envelope that CallbackAdapter reads
 * ({"status":true,"data":...}; a file holding an object with "data" and "page" or "message" gives those too).
 * What is posted to it is kept, in order, in posted(). A path with no data file is answered
 * with an error envelope ({"status":false,"error":{"code":404,"message":...}}).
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiServer {

    private final File dataDir;
    private final HttpServer server;
    private final List<String[]> posted = Collections.synchronizedList(new ArrayList<>());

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

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            posted.add(new String[]{exchange.getRequestMethod(), path, new String(body, StandardCharsets.UTF_8)});
        }
        File file = new File(dataDir, path.replaceAll("^/+", "").replaceAll("/+$", "") + ".json");
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
            JsonElement content = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            envelope.addProperty("status", true);
            JsonObject given = content.isJsonObject() ? content.getAsJsonObject() : null;
            if (given != null && given.has("data") && (given.has("page") || given.has("message"))) {
                envelope.add("data", given.get("data"));
                for (String key : new String[]{"page", "message"}) {
                    if (given.has(key)) {
                        envelope.add(key, given.get(key));
                    }
                }
            } else {
                envelope.add("data", content);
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
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(new File(args[0]), Integer.parseInt(args[1])).start();
        System.out.println("stand-in API server at " + server.url() + " serving " + args[0]);
    }
}
