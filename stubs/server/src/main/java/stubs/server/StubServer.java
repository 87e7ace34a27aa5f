/*
 * Stand-in for the app's backend. A small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 that holds its
 * state in memory, seeded from seed.json, and answers every path of BaseNetWorkAllApi with
 * {"code":0,"msg":..,"data":..}, or a non-zero code with a message for a real error.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: reads the request and the state, returns the reply's data or throws ApiError. */
    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    final JsonObject db;
    final Path uploadDir;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("stub-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        FansApi.register(this);
        UploadApi.register(this);
        ShopApi.register(this);
        ProfileApi.register(this);
        AuthApi.register(this);
        CircleApi.register(this);
        GroupApi.register(this);
        PersonalApi.register(this);
        FeedApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JsonObject db() {
        return db;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The row of a table whose "id" (or the given key) equals the value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) return row;
        }
        return null;
    }

    JsonObject user(int id) {
        return find("users", "id", String.valueOf(id));
    }

    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("files/")) {
            Path file = uploadDir.resolve(path.substring(6)).normalize();
            boolean found = file.startsWith(uploadDir) && Files.isRegularFile(file);
            byte[] content = found ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? content.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
            return;
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        synchronized (this) {
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                status = 404;
                reply.addProperty("code", 404);
                reply.addProperty("msg", "not found: " + path);
            } else {
                try {
                    Request request = Request.read(this, exchange);
                    Object data = endpoint.handle(request);
                    reply.addProperty("code", 0);
                    if (data instanceof Reply) {
                        reply.addProperty("msg", ((Reply) data).msg);
                        data = ((Reply) data).data;
                    } else {
                        reply.addProperty("msg", "成功");
                    }
                    reply.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    reply.addProperty("code", e.code);
                    reply.addProperty("msg", e.getMessage());
                    reply.add("data", null);
                }
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process ends: java stubs.server.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.url());
    }
}
