package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its form, query, multipart or JSON fields, its files, and the user its token names. */
class Request {
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    JsonObject json;
    JsonObject user;

    static Request read(StubServer server, HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) request.form(query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) type = "";
        if (type.startsWith("multipart/form-data")) {
            request.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/json")) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            request.json.entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) request.params.put(e.getKey(), e.getValue().getAsString());
            });
        } else if (body.length > 0) {
            request.form(new String(body, StandardCharsets.UTF_8));
        }
        String token = request.params.get("access_token");
        if (token == null) token = exchange.getRequestHeaders().getFirst("token");
        if (token != null && !token.isEmpty()) request.user = server.find("users", "token", token);
        return request;
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length + 2;
            int next = indexOf(body, marker, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headerEnd + 4, next - 2 - (headerEnd + 4));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, content.toByteArray());
                fileNames.put(name, fileName);
            } else if (name != null) {
                params.put(name, content.toString(StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A field that must be present and not blank. */
    String need(String key) throws ApiError {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) throw new ApiError("缺少参数" + key);
        return value;
    }

    String get(String key, String fallback) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The signed-in user named by the request's token; error 1001 when there is none. */
    JsonObject me() throws ApiError {
        if (user == null) throw new ApiError(1001, "登录已过期，请重新登录");
        return user;
    }

    int myId() throws ApiError {
        return me().get("id").getAsInt();
    }
}
