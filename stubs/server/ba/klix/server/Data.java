package ba.klix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The made-up data of data.json, held in memory as Gson trees. Changes (such as read counts) last
 * for the life of the process and are never written back. Callers lock on this object.
 */
final class Data {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject root;
    /** The posts in file order; the JsonObjects are the live records that routes change. */
    final List<JsonObject> posts = new ArrayList<>();
    /** What readers sent: error reports (prijava_greske) and news tips (reporter), oldest first. */
    private final JsonArray errorReports = new JsonArray();
    private final JsonArray newsTips = new JsonArray();

    private Data(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("posts")) {
            posts.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            users.add(new User(e.getAsJsonObject()));
        }
    }

    /** Loads data.json (see {@link #findFile()}) and moves the dates so the newest post is an hour old. */
    static Data load() {
        Path file = findFile();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = new Data(JsonParser.parseReader(reader).getAsJsonObject());
            data.shiftDates(LocalDateTime.now().minusHours(1).withNano(0));
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    /**
     * The data file: the system property "apiserver.data" if set; else stubs/server/data.json
     * found by walking up from where this class was loaded (target/test-classes in a Maven build);
     * else stubs/server/data.json under the working directory.
     */
    static Path findFile() {
        String property = System.getProperty("apiserver.data");
        if (property != null) {
            return Paths.get(property);
        }
        URL url = Data.class.getClassLoader().getResource("ba/klix/server/Data.class");
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                for (Path dir = Paths.get(url.toURI()).getParent(); dir != null; dir = dir.getParent()) {
                    Path candidate = dir.resolve("stubs/server/data.json");
                    if (Files.isRegularFile(candidate)) {
                        return candidate;
                    }
                }
            } catch (URISyntaxException ignored) {
                // fall through to the working directory
            }
        }
        return Paths.get("stubs/server/data.json").toAbsolutePath();
    }

    /**
     * Adds the same offset to every post's datum and non-empty last_update so that the newest
     * datum becomes newest; the order of the posts is kept.
     */
    private void shiftDates(LocalDateTime newest) {
        LocalDateTime max = null;
        for (JsonObject p : posts) {
            LocalDateTime d = LocalDateTime.parse(str(p, "datum"), DATE);
            max = max == null || d.isAfter(max) ? d : max;
        }
        if (max == null) {
            return;
        }
        Duration shift = Duration.between(max, newest);
        for (JsonObject p : posts) {
            for (String key : new String[] {"datum", "last_update"}) {
                String value = str(p, key);
                if (!value.isEmpty()) {
                    p.addProperty(key, LocalDateTime.parse(value, DATE).plus(shift).format(DATE));
                }
            }
        }
    }

    // ---- lookups ----

    JsonObject post(String id) {
        for (JsonObject p : posts) {
            if (str(p, "sifra").equals(id)) {
                return p;
            }
        }
        return null;
    }

    JsonArray categories() {
        return root.getAsJsonArray("categories");
    }

    JsonArray tags() {
        return root.getAsJsonArray("tags");
    }

    JsonObject section(String name) {
        return root.getAsJsonObject(name);
    }

    JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    /** The colour of a top category (by naslov) as an ARGB int, like the app's Category.getColor. */
    int colour(String categoryTitle) {
        JsonObject colours = root.getAsJsonObject("colours");
        JsonElement hex = colours.has(categoryTitle) ? colours.get(categoryTitle) : colours.get("default");
        return 0xFF000000 | Integer.parseInt(hex.getAsString().substring(1), 16);
    }

    // ---- what readers sent ----

    void addErrorReport(JsonObject report) {
        errorReports.add(report);
    }

    /** A copy of the error reports received so far. */
    JsonArray errorReports() {
        return errorReports.deepCopy();
    }

    void addNewsTip(JsonObject tip) {
        newsTips.add(tip);
    }

    /** A copy of the news tips received so far. */
    JsonArray newsTips() {
        return newsTips.deepCopy();
    }

    // ---- orders (each a new list; ties keep the newer post first) ----

    /** Newest first. The fixed-width "yyyy-MM-dd HH:mm:ss" strings sort like the dates. */
    List<JsonObject> newest() {
        List<JsonObject> list = new ArrayList<>(posts);
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "datum")).reversed());
        return list;
    }

    /** Most reads ("ucitavanja") first. */
    List<JsonObject> mostRead() {
        List<JsonObject> list = newest();
        list.sort(Comparator.comparingInt(Data::reads).reversed());
        return list;
    }

    /** Most shares (fbSerovi + twSerovi) first. */
    List<JsonObject> mostShared() {
        List<JsonObject> list = newest();
        list.sort(Comparator.comparingInt(Data::shares).reversed());
        return list;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    // ---- fields of a post ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int reads(JsonObject post) {
        return post.get("ucitavanja").getAsInt();
    }

    static int shares(JsonObject post) {
        return post.get("fbSerovi").getAsInt() + post.get("twSerovi").getAsInt();
    }

    /** True if the post's category or subcategory is the given category id. */
    static boolean inCategory(JsonObject post, String categoryId) {
        return categoryId.equals(str(post, "kategorija")) || categoryId.equals(str(post, "podkategorija"));
    }

    static boolean hasTag(JsonObject post, String tagId) {
        for (JsonElement tag : post.getAsJsonArray("tagovi")) {
            if (tagId.equals(str(tag.getAsJsonObject(), "sifra"))) {
                return true;
            }
        }
        return false;
    }

    // ---- users (the profile routes) ----

    /** The users of "users", in file order. */
    final List<User> users = new ArrayList<>();

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByPath(String path) {
        for (User u : users) {
            if (u.path().equals(path)) {
                return u;
            }
        }
        return null;
    }

    /** The user of that username (ignoring case), or null. */
    User userByName(String username) {
        for (User u : users) {
            if (u.username().equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    /** The user to whom a login issued this token, or null. */
    User userByToken(String token) {
        for (User u : users) {
            if (u.tokens.contains(token)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose id this is, if a login issued them this token; else null. */
    User authenticate(int userId, String token) {
        User u = user(userId);
        return u != null && token != null && u.tokens.contains(token) ? u : null;
    }

    /**
     * A user of data.json's "users". The record is live: follows and notification settings that
     * clients change are kept in it; the tokens issued at logins are kept here.
     */
    static final class User {
        final int id;
        final JsonObject record;
        /** Every token issued at a login of this user; all stay valid. */
        final Set<String> tokens = new HashSet<>();

        User(JsonObject record) {
            this.record = record;
            this.id = record.get("id").getAsInt();
        }

        String username() {
            return str(record, "username");
        }

        String path() {
            return str(record, "path");
        }

        String password() {
            return str(record, "password");
        }

        /** An editor, whom the server treats as a moderator. */
        boolean editor() {
            return record.get("urednik").getAsBoolean();
        }

        boolean banned() {
            return record.get("banovan").getAsBoolean();
        }

        boolean follows(int userId) {
            return ids("prati").contains(userId);
        }

        void setFollowing(int userId, boolean following) {
            setIds("prati", userId, following);
        }

        /** The notification types turned off for the mobile app. */
        Set<Integer> mutedTypes() {
            return ids("iskljuceneObavijesti");
        }

        void setMuted(int type, boolean muted) {
            setIds("iskljuceneObavijesti", type, muted);
        }

        /** The numbers of an array of the record. */
        private Set<Integer> ids(String key) {
            Set<Integer> ids = new LinkedHashSet<>();
            record.getAsJsonArray(key).forEach(e -> ids.add(e.getAsInt()));
            return ids;
        }

        /** Adds the number to an array of the record, or takes it out. */
        private void setIds(String key, int id, boolean present) {
            Set<Integer> ids = ids(key);
            if (present) {
                ids.add(id);
            } else {
                ids.remove(id);
            }
            JsonArray array = new JsonArray();
            ids.forEach(array::add);
            record.add(key, array);
        }
    }
}
