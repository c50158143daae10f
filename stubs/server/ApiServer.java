package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Stand-in for the app's server: an HTTP server on 127.0.0.1 at a free port, its data (users,
 * clubs, rooms) in memory, seeded from a JSON file (stubs/seed.json). POST /method with the
 * request's fields as JSON; the caller is the X-User-Id header with its user's token. Every answer
 * is computed from the data, and the calls change it. Errors are 400 (401 unsigned) with
 * error_message.
 */
public class ApiServer {
    public final JsonObject data;
    public HttpServer http;

    public ApiServer(String seedFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(seedFile))).getAsJsonObject();
    }

    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        JsonElement reply;
        try {
            String id = exchange.getRequestHeaders().getFirst("X-User-Id");
            JsonObject me = all("users").filter(u -> u.get("userId").getAsString().equals(id)).findFirst().orElse(null);
            if (me == null || !("Token " + me.get("token").getAsString()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                throw new IllegalArgumentException("Not signed in");
            }
            JsonObject req = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = call(exchange.getRequestURI().getPath().substring(1), me, req);
            status = 200;
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("error_message", e.getMessage());
            reply = error;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public JsonElement call(String method, JsonObject me, JsonObject req) {
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        JsonElement myId = me.get("userId");
        switch (method) {
            case "me":
                ok.addProperty("has_unread_notifications", me.get("unread").getAsInt() > 0);
                return ok;
            case "get_profile": {
                JsonObject user = find("users", "userId", req.get("user_id"));
                JsonObject profile = pub(user);
                // Each name may be changed once, and only on one's own profile.
                profile.addProperty("can_edit_name", user == me && !user.has("name_changed"));
                profile.addProperty("can_edit_displayname", user == me && !user.has("displayname_changed"));
                profile.addProperty("has_verified_email", user.has("email"));
                profile.add("clubs", array(all("clubs").filter(contains("members", user.get("userId")))));
                return profile;
            }
            case "update_name":
            case "update_displayname": {
                String field = method.substring("update_".length());
                if (me.has(field + "_changed")) {
                    throw new IllegalArgumentException("You have already changed your " + field);
                }
                me.addProperty(field, required(req, field));
                me.addProperty(field + "_changed", true);
                return ok;
            }
            case "verify_email": {
                String email = required(req, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new IllegalArgumentException("Not an email address");
                }
                me.addProperty("email", email);
                return ok;
            }
            case "can_create_club":
                // A verified email is what it takes to create a club.
                ok.addProperty("can_create_club", me.has("email"));
                return ok;
            case "create_club": {
                if (!me.has("email")) {
                    throw new IllegalArgumentException("Verify your email to create a club");
                }
                JsonObject club = new JsonObject();
                club.addProperty("clubId", nextId("clubs", "clubId"));
                club.addProperty("name", required(req, "name"));
                for (String field : new String[]{"description", "start_room", "allow_followers", "private_list"}) {
                    club.add(field, req.get(field));
                }
                club.add("members", array(Stream.of(myId)));
                data.getAsJsonArray("clubs").add(club);
                return club;
            }
            case "get_club":
                return find("clubs", "clubId", req.get("club_id"));
            case "update_club_description": {
                JsonObject club = find("clubs", "clubId", req.get("club_id"));
                if (!contains("members", myId).test(club)) {
                    throw new IllegalArgumentException("Only the club's members can edit it");
                }
                club.add("description", req.get("description"));
                return ok;
            }
            case "search_users":
            case "search_clubs": {
                String query = req.get("query").getAsString().toLowerCase(Locale.ROOT);
                boolean users = method.equals("search_users");
                ok.add(users ? "users" : "clubs", array(all(users ? "users" : "clubs").filter(o -> matches(o, "name", query)
                        || users && matches(o, "username", query)).map(o -> users ? pub(o) : o)));
                return ok;
            }
            case "get_suggested_follows":
                ok.add("users", page(all("users").filter(u -> u != me && !contains("following", u.get("userId")).test(me)), req));
                return ok;
            case "get_following": {
                JsonObject user = find("users", "userId", req.get("user_id"));
                JsonArray following = user.getAsJsonArray("following");
                ok.add("users", page(StreamSupport.stream(following.spliterator(), false).map(id -> find("users", "userId", id)), req));
                ok.add("clubs", array(all("clubs").filter(c -> user.getAsJsonArray("clubs_followed").contains(c.get("clubId")))));
                ok.addProperty("count", following.size());
                return ok;
            }
            case "get_online_friends":
                ok.add("users", array(all("rooms").flatMap(room -> StreamSupport.stream(room.getAsJsonArray("users").spliterator(), false)
                        .filter(id -> me.getAsJsonArray("following").contains(id)).map(id -> {
                            JsonObject user = pub(find("users", "userId", id));
                            user.add("channel", room.get("channel"));
                            return user;
                        }))));
                return ok;
            case "create_channel": {
                JsonObject room = new JsonObject();
                int id = nextId("rooms", "channelId");
                room.addProperty("channelId", id);
                room.addProperty("channel", "room" + id);
                room.addProperty("topic", required(req, "topic"));
                for (String field : new String[]{"closed", "social", "members", "club_id"}) {
                    room.add(field, req.get(field));
                }
                room.add("creator", myId);
                room.add("users", array(Stream.of(myId)));
                room.add("invited", new JsonArray());
                data.getAsJsonArray("rooms").add(room);
                return room;
            }
            case "join_channel": {
                JsonObject room = find("rooms", "channel", req.get("channel"));
                if (!room.getAsJsonArray("users").contains(myId)) {
                    room.getAsJsonArray("users").add(myId);
                }
                return room;
            }
            case "leave_channel":
                find("rooms", "channel", req.get("channel")).getAsJsonArray("users").remove(myId);
                return ok;
            case "invite_to_existing_channel":
                find("rooms", "channel", req.get("channel")).getAsJsonArray("invited").add(find("users", "userId", req.get("user_id")).get("userId"));
                return ok;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    public Stream<JsonObject> all(String collection) {
        return StreamSupport.stream(data.getAsJsonArray(collection).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    public JsonObject find(String collection, String key, JsonElement value) {
        return all(collection).filter(o -> o.get(key).equals(value)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No such " + collection.substring(0, collection.length() - 1)));
    }

    public static Predicate<JsonObject> contains(String key, JsonElement value) {
        return o -> o.getAsJsonArray(key).contains(value);
    }

    public static boolean matches(JsonObject o, String field, String query) {
        return o.get(field).getAsString().toLowerCase(Locale.ROOT).contains(query);
    }

    public static String required(JsonObject req, String field) {
        JsonElement value = req.get(field);
        if (value == null || value.getAsString().trim().isEmpty()) {
            throw new IllegalArgumentException("Please enter the " + field.replace('_', ' '));
        }
        return value.getAsString().trim();
    }

    public int nextId(String collection, String key) {
        return all(collection).mapToInt(o -> o.get(key).getAsInt()).max().orElse(0) + 1;
    }

    public JsonObject pub(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"userId", "name", "username", "displayname", "bio", "photoUrl"}) {
            if (user.has(field)) {
                out.add(field, user.get(field));
            }
        }
        return out;
    }

    public JsonArray page(Stream<JsonObject> users, JsonObject req) {
        int size = req.get("page_size").getAsInt();
        return array(users.skip((long) (req.get("page").getAsInt() - 1) * size).limit(size).map(this::pub));
    }

    public static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }
}
