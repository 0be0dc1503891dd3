// Stands in for the app's backend API server: users, coins, settings, coin packages, fake users,
// call matching, call tokens, reports and blocks, kept in memory. Seed data: stubs/backend-seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubBackend {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Set<Integer> newUsers = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<Integer, String> tokens = new HashMap<>();
    // Users searching alone, with the partner gender each wants (-1: any).
    private final Map<Integer, Integer> waiting = new LinkedHashMap<>();
    private final Map<Integer, Integer> partners = new HashMap<>();
    private int nextId;

    private StubBackend(int port) throws IOException {
        seed = gson.fromJson(Files.readString(Path.of("stubs/backend-seed.json")), JsonObject.class);
        for (JsonElement user : seed.getAsJsonArray("users")) {
            int id = user.getAsJsonObject().get("id").getAsInt();
            users.put(id, user.getAsJsonObject().deepCopy());
            nextId = Math.max(nextId, id + 1);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject user(String identity) {
        JsonObject user = byIdentity(identity);
        return user == null ? null : user.deepCopy();
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized byte[] image(String path) {
        return images.get(path);
    }

    public synchronized boolean inCall(int id) {
        return waiting.containsKey(id) || partners.containsKey(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (images.containsKey(path)) {
                send(exchange, 200, images.get(path), "image/*");
            } else if (!seed.get("apiKey").getAsString().equals(exchange.getRequestHeaders().getFirst("key"))) {
                send(exchange, 401, status(false, "Invalid key"));
            } else {
                JsonObject reply = route(path, fields(exchange));
                send(exchange, reply == null ? 404 : 200, reply == null ? status(false, "No such endpoint") : reply);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, status(false, String.valueOf(e)));
        }
    }

    private JsonObject route(String path, Map<String, String> f) {
        JsonObject user = f.containsKey("id") ? users.get(Integer.parseInt(f.get("id"))) : null;
        switch (path) {
            case "settings": {
                JsonObject settings = seed.getAsJsonObject("settings");
                if (!settings.get("id").getAsString().equals(f.get("id"))) {
                    return status(false, "Settings not found");
                }
                JsonObject reply = settings.deepCopy();
                reply.addProperty("status", true);
                reply.addProperty("message", "Settings");
                return reply;
            }
            case "fake-users":
                return list(seed.getAsJsonArray("fakeUsers").deepCopy());
            case "coin-packages":
                return list(seed.getAsJsonArray("coinPackages").deepCopy());
            case "register":
                return register(f.get("identity"), f.get("fullname"));
            case "login": {
                JsonObject known = byIdentity(f.get("identity"));
                return known == null ? userReply(null, "User not found") : login(known);
            }
            case "report": {
                JsonObject reported = users.get(Integer.parseInt(f.get("user_id")));
                if (reported == null) {
                    return status(false, "User not found");
                }
                JsonObject report = new JsonObject();
                report.addProperty("user_id", reported.get("id").getAsInt());
                report.addProperty("reason", f.get("reason"));
                report.addProperty("description", f.get("description"));
                report.addProperty("contact", f.get("contact"));
                reports.add(report);
                return status(true, "Report submitted");
            }
        }
        if (user == null) {
            return path.equals("search") ? list(new JsonArray()) : userReply(null, "User not found");
        }
        int id = user.get("id").getAsInt();
        switch (path) {
            case "update-gender":
                user.addProperty("gender", Integer.parseInt(f.get("gender")));
                return userReply(user, "Gender updated");
            case "edit-user":
                user.addProperty("fullname", f.get("fullname"));
                if (f.containsKey("location")) {
                    user.addProperty("location", f.get("location"));
                }
                if (f.containsKey("image.filename")) {
                    String image = "uploads/" + id + "_" + f.get("image.filename");
                    images.put(image, f.get("image").getBytes(ISO_8859_1));
                    user.addProperty("image", image);
                }
                return userReply(user, "Profile updated");
            case "delete-user":
                endCall(id);
                tokens.remove(id);
                users.remove(id);
                return status(true, "User deleted");
            case "add-coins":
                user.addProperty("coins", user.get("coins").getAsInt() + Integer.parseInt(f.get("coins")));
                return status(true, "Coins added");
            case "charge-coins": {
                int coins = Integer.parseInt(f.get("coins"));
                if (coins > user.get("coins").getAsInt()) {
                    return status(false, "Insufficient coins");
                }
                user.addProperty("coins", user.get("coins").getAsInt() - coins);
                return status(true, "Coins charged");
            }
            case "call-token": {
                String token = UUID.randomUUID().toString();
                tokens.put(id, token);
                JsonObject reply = status(true, "Token");
                reply.addProperty("token", token);
                return reply;
            }
            case "search":
                return tokens.containsKey(id) && tokens.get(id).equals(f.get("token"))
                        ? search(user, Integer.parseInt(f.get("gender_type"))) : list(new JsonArray());
            case "connected-user":
                return tokens.containsKey(id) && tokens.get(id).equals(f.get("token")) && partners.containsKey(id)
                        ? userReply(users.get(partners.get(id)), "Connected") : userReply(null, "No user connected");
            case "close-call":
                endCall(id);
                return userReply(user, "Call closed");
            case "reset-call-status":
                endCall(id);
                tokens.remove(id);
                return userReply(user, "Call status reset");
            case "block":
                user.addProperty("blockedUsers", f.get("blocked_users"));
                return userReply(user, "User blocked");
            default:
                return null;
        }
    }

    // An existing identity logs in; a new one becomes a user with the free coins and no gender.
    private JsonObject register(String identity, String fullname) {
        if (identity == null || identity.isEmpty()) {
            return userReply(null, "Identity required");
        }
        JsonObject known = byIdentity(identity);
        if (known != null) {
            return login(known);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("identity", identity);
        user.addProperty("fullname", fullname);
        user.addProperty("image", "");
        user.addProperty("gender", -1);
        user.addProperty("coins", seed.get("freeCoins").getAsInt());
        user.addProperty("is_block", 0);
        user.addProperty("location", "");
        users.put(user.get("id").getAsInt(), user);
        newUsers.add(user.get("id").getAsInt());
        return userReply(user, "Registered");
    }

    // A user stays new until he logs in having chosen a gender.
    private JsonObject login(JsonObject user) {
        if (user.get("gender").getAsInt() != -1) {
            newUsers.remove(user.get("id").getAsInt());
        }
        return userReply(user, "Logged in");
    }

    // A partner already found is returned again; else the first fitting waiting user is paired
    // with the searcher; else the searcher waits and gets himself back.
    private JsonObject search(JsonObject user, int wanted) {
        int id = user.get("id").getAsInt();
        JsonArray data = new JsonArray();
        if (partners.containsKey(id)) {
            data.add(users.get(partners.get(id)));
            return list(data);
        }
        for (Map.Entry<Integer, Integer> entry : waiting.entrySet()) {
            JsonObject other = users.get(entry.getKey());
            if (entry.getKey() != id && other != null && fits(wanted, other) && fits(entry.getValue(), user)
                    && !blocks(user, other) && !blocks(other, user)) {
                waiting.remove(entry.getKey());
                waiting.remove(id);
                partners.put(id, entry.getKey());
                partners.put(entry.getKey(), id);
                data.add(other);
                return list(data);
            }
        }
        waiting.put(id, wanted);
        data.add(user);
        return list(data);
    }

    private static boolean fits(int wanted, JsonObject user) {
        return wanted == -1 || user.get("gender").getAsInt() == wanted;
    }

    private static boolean blocks(JsonObject user, JsonObject other) {
        JsonElement blocked = user.get("blockedUsers");
        return blocked != null && !blocked.isJsonNull()
                && Arrays.asList(blocked.getAsString().split(",")).contains(other.get("id").getAsString());
    }

    private void endCall(int id) {
        waiting.remove(id);
        Integer partner = partners.remove(id);
        if (partner != null) {
            partners.remove(partner);
        }
    }

    private JsonObject byIdentity(String identity) {
        for (JsonObject user : users.values()) {
            if (user.get("identity").getAsString().equals(identity)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userReply(JsonObject user, String message) {
        JsonObject reply = status(user != null, message);
        if (user != null) {
            reply.addProperty("isNewUser", newUsers.contains(user.get("id").getAsInt()));
            reply.add("data", user.deepCopy());
        }
        return reply;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject reply = status(data.size() > 0, data.size() > 0 ? "Found" : "Not found");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject status(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", ok);
        reply.addProperty("message", message);
        return reply;
    }

    // Form fields, or multipart parts; a file part's bytes are kept as ISO-8859-1 text next to
    // "<name>.filename".
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                Matcher file = FILENAME.matcher(part.substring(0, split));
                if (file.find()) {
                    fields.put(name.group(1) + ".filename", file.group(1));
                    fields.put(name.group(1), content);
                } else {
                    fields.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return fields;
    }

    private void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        send(exchange, code, gson.toJson(reply).getBytes(UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
