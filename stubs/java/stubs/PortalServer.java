/*
 * Runs an HTTP server on the loopback address that answers GET on the config path with the config
 * file's text and any other GET with 404. Every other request's multipart form is parsed by
 * readForm. On the auth path, that form's username and password are checked against the JSON user
 * list, giving a random token and that user's exp, or 401. Forms posted to any other path are
 * appended to a synchronized per-path list that received returns in arrival order.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the OneStream portal and the app's cloud server, on loopback. It checks logins
 * against a data file of users, serves the remote config from a file, and keeps every form that
 * is posted to its other paths (online account, favourites and recent, channel reports), which
 * {@link #received} gives back. Run alone with: mvn -q compile exec:java -Dexec.mainClass=stubs.PortalServer
 */
public class PortalServer {
    public static final String AUTH_PATH = "/play/b2c/v1/auth";
    public static final String CONFIG_PATH = "/config";

    public static class User {
        public String username;
        public String password;
        public String exp;
    }

    public final HttpServer server;
    public final List<User> users;
    public final File configFile;
    public final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();

    public PortalServer(int port, File usersFile, File configFile) throws IOException {
        users = gson.fromJson(new String(Files.readAllBytes(usersFile.toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<User>>() { }.getType());
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public PortalServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The forms posted to path, oldest first. */
    public List<Map<String, String>> received(String path) {
        return posts.getOrDefault(path, Collections.emptyList());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            if (CONFIG_PATH.equals(path)) {
                send(exchange, 200, new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
            return;
        }
        Map<String, String> form = readForm(exchange);
        if (AUTH_PATH.equals(path)) {
            for (User user : users) {
                if (user.username.equals(form.get("username")) && user.password.equals(form.get("password"))) {
                    Map<String, String> answer = new LinkedHashMap<>();
                    answer.put("auth_token", UUID.randomUUID().toString());
                    answer.put("exp", String.valueOf(user.exp));
                    send(exchange, 200, gson.toJson(answer));
                    return;
                }
            }
            send(exchange, 401, "{\"error\":\"invalid username or password\"}");
            return;
        }
        posts.computeIfAbsent(path, p -> Collections.synchronizedList(new ArrayList<>())).add(form);
        send(exchange, 200, "{\"error\":false,\"status\":\"ok\"}");
    }

    /** The fields of a multipart/form-data body. */
    public static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headersEnd + 4);
            form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }

    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8400;
        PortalServer server = new PortalServer(port, new File("stubs/portal-users.json"),
                new File("stubs/remote-config.json")).start();
        System.out.println("Portal stub listening at " + server.baseUrl());
    }
}
