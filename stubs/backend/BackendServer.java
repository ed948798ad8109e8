/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver and Gson) that answers the calls of the app's ApiService from
 * the data file beside it, backend-data.json. It keeps what the calls change in memory.
 *
 * Start: java -cp ... backend.BackendServer [port=8080] [deviceLimit=2] [dataFile]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class BackendServer
{
    public static final Path DATA_FILE = Paths.get("stubs", "backend", "backend-data.json");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final int deviceLimit;
    private final JsonObject data;
    /** Each account's (token's) known devices. */
    private final Map<String, Set<String>> devices = new HashMap<>();
    /** Each account's course ids that SaveRecentCourses recorded. */
    private final Map<String, List<String>> recentCourseIds = new HashMap<>();

    public BackendServer(int port, int deviceLimit, Path dataFile) throws IOException {
        this.deviceLimit = deviceLimit;
        this.data = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/CheckDeviceUseAllowed", this::checkDeviceUseAllowed);
        route("/GetUserCourses", this::userCourses);
        route("/GetCourseDetails", this::courseDetails);
        route("/SaveRecentCourses", this::saveRecentCourses);
        route("/GetExploreCategories", form -> data.get("explore"));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized Object checkDeviceUseAllowed(Map<String, String> form) {
        Set<String> known = devices.computeIfAbsent(form.getOrDefault("token", ""), k -> new LinkedHashSet<>());
        String device = form.getOrDefault("androidId", "");
        JsonObject answer = new JsonObject();
        boolean allowed = known.contains(device) || known.size() < deviceLimit;
        if (allowed) {
            known.add(device);
        } else {
            answer.addProperty("message", "This account is already in use on " + known.size()
                    + " devices. Log out on one of them to continue here.");
        }
        answer.addProperty("allowed", allowed);
        return answer;
    }

    /** The token's account's course ids, from the data file; none for an unknown token. */
    private JsonArray accountCourseIds(Map<String, String> form) {
        JsonObject account = data.getAsJsonObject("accounts").getAsJsonObject(form.getOrDefault("token", ""));
        return account == null ? new JsonArray() : account.getAsJsonArray("courses");
    }

    private Object userCourses(Map<String, String> form) {
        JsonArray courses = new JsonArray();
        for (JsonElement id : accountCourseIds(form)) {
            courses.add(data.getAsJsonObject("courses").get(id.getAsString()));
        }
        return courses;
    }

    /** The course, when the token's account holds it; else not found. */
    private Object courseDetails(Map<String, String> form) {
        String id = form.getOrDefault("courseId", "");
        boolean held = accountCourseIds(form).contains(gson.toJsonTree(id));
        return held ? data.getAsJsonObject("courses").get(id) : null;
    }

    private synchronized Object saveRecentCourses(Map<String, String> form) {
        recentCourseIds.put(form.getOrDefault("token", ""), Arrays.asList(form.getOrDefault("courseIds", "").split(",")));
        return new JsonObject();
    }

    public synchronized List<String> getRecentCourseIds(String token) {
        return new ArrayList<>(recentCourseIds.getOrDefault(token, List.of()));
    }

    private void route(String path, Function<Map<String, String>, Object> handler) {
        server.createContext(path, exchange -> {
            Object answer = handler.apply(form(exchange));
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            int status = answer == null ? 404 : 200;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The query string's and the url-encoded body's fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            String[] pair = part.split("=", 2);
            fields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int limit = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        Path file = args.length > 2 ? Paths.get(args[2]) : DATA_FILE;
        new BackendServer(port, limit, file);
        System.out.println("Backend stand-in on http://localhost:" + port + "/ (device limit " + limit + ")");
    }
}
