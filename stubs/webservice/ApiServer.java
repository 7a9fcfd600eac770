/*
 * Stand-in for the app's API server (http://webservice.example/api/), which can't be had here: a
 * small HTTP server on this machine that answers ApiService's calls from stubs/api.json by the
 * request's values, and serves the pictures in stubs/img/. An unknown flag or category gets 404.
 */
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    /** Starts the server on the loopback address at port (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/api.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String images = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/img/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                Path file = Paths.get("stubs/img").resolve(Paths.get(path).getFileName().toString());
                if (Files.exists(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            JsonArray categories = data.getAsJsonObject("categories").getAsJsonArray(query.getOrDefault("flag", ""));
            JsonArray list = null;
            if (path.endsWith("/categories") && categories != null) {
                list = new JsonArray();
                for (JsonElement category : categories) {
                    JsonObject item = new JsonObject();
                    item.add("id", category.getAsJsonObject().get("id"));
                    item.add("name", category.getAsJsonObject().get("name"));
                    list.add(item);
                }
            } else if (path.endsWith("/pictures") && categories != null) {
                for (JsonElement category : categories) {
                    if (category.getAsJsonObject().get("id").getAsString().equals(query.get("category"))) {
                        list = new JsonArray();
                        for (JsonElement picture : category.getAsJsonObject().getAsJsonArray("pictures")) {
                            list.add(image(images + picture.getAsString()));
                        }
                    }
                }
            } else if (path.endsWith("/more_apps")) {
                list = new JsonArray();
                for (JsonElement app : data.getAsJsonArray("more_apps")) {
                    if (!app.getAsJsonObject().get("package").getAsString().equals(query.get("package"))) {
                        list.add(image(images + app.getAsJsonObject().get("image").getAsString()));
                    }
                }
            }
            JsonObject body = new JsonObject();
            if (list == null) {
                body.addProperty("message", "Not found");
            } else {
                body.add("data", list);
            }
            send(exchange, list == null ? 404 : 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static JsonObject image(String url) {
        JsonObject item = new JsonObject();
        item.addProperty("image", url);
        return item;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
