package ba.klix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The routes of the users: login, the user's own profile, public profiles with their followers
 * and followed users, following, the user's notifications and their settings, and the push token
 * of a logged-in user. Users are the "users" of data.json (see {@link Data.User}); their
 * notifications are the "notifications". What clients send (follows, settings, tokens) is kept in
 * memory.
 */
final class ProfileRoutes {
    /** Users per page of a follower or following list. */
    static final int FOLLOW_PAGE_SIZE = 3;
    /** Notifications per page. */
    static final int NOTIFICATIONS_PAGE_SIZE = 5;
    /** The notification types a user can turn on or off for the mobile app, with their titles. */
    private static final String[][] NOTIFICATION_TYPES = {
            {"1", "Odgovori na moje komentare"},
            {"2", "Ocjene mojih komentara"},
            {"3", "Novi pratioci"},
    };

    private final Data data;

    ProfileRoutes(Data data) {
        this.data = data;
    }

    /**
     * POST login (username, password, platform): {"success": true, "token", "korisnik": the
     * user's own profile}; each login issues a new token. A wrong name or password: {"success":
     * false, "error": message}.
     */
    Response login(Request req) {
        Data.User user = data.userByName(req.param("username", ""));
        if (user == null || !user.password().equals(req.param("password", ""))) {
            JsonObject refused = new JsonObject();
            refused.addProperty("success", false);
            refused.addProperty("error", "Pogrešno korisničko ime ili lozinka.");
            return Response.json(refused);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("token", token);
        answer.add("korisnik", ownProfile(user));
        return Response.json(answer);
    }

    /** GET mojprofil (token): the user's own profile. */
    Response myProfile(Request req) {
        Data.User user = data.userByToken(req.param("token", ""));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni.");
        }
        return Response.json(ownProfile(user));
    }

    /**
     * GET profil/{path}: the public profile. With fetch=followers or fetch=following: a page of
     * those users, {"korisnici": [...], "nextURL"}, starting after the user lastID (the first page
     * without it); nextURL is null on the last page.
     */
    Response profile(Request req) {
        Data.User user = data.userByPath(req.pathVar("path"));
        if (user == null) {
            return Response.error(404, "Korisnik ne postoji.");
        }
        String fetch = req.param("fetch", "");
        if (fetch.isEmpty()) {
            return Response.json(publicProfile(user));
        }
        List<Data.User> users = new ArrayList<>();
        for (Data.User other : data.users) {
            if ("followers".equals(fetch) ? other.follows(user.id) : user.follows(other.id)) {
                users.add(other);
            }
        }
        int from = 0;
        String lastId = req.param("lastID", "");
        for (int i = 0; i < users.size(); i++) {
            if (String.valueOf(users.get(i).id).equals(lastId)) {
                from = i + 1;
            }
        }
        int to = Math.min(users.size(), from + FOLLOW_PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (Data.User other : users.subList(Math.min(from, to), to)) {
            page.add(publicProfile(other));
        }
        JsonObject answer = new JsonObject();
        answer.add("korisnici", page);
        answer.addProperty("nextURL", to < users.size()
                ? "profil/" + user.path() + "?fetch=" + fetch + "&lastID=" + users.get(to - 1).id : null);
        return Response.json(answer);
    }

    /**
     * POST follow (userid, token, followid): follows that user, or stops following; {"success":
     * true, "following": whether the user now follows them}.
     */
    Response follow(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni.");
        }
        Data.User other = data.user(req.intParam("followid", 0));
        if (other == null || other == user) {
            return Response.error(400, "Ne možete pratiti ovog korisnika.");
        }
        boolean following = !user.follows(other.id);
        user.setFollowing(other.id, following);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("following", following);
        return Response.json(answer);
    }

    /**
     * GET obavijesti (userid, token): with checknum=1, {"unread": count}; else page "str" (from 0)
     * of the user's notifications, newest first, {"obavijesti": [...], "nextURL"} (null on the last
     * page). Notifications served on a page are read from then on.
     */
    Response notifications(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni.");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.array("notifications")) {
            if (e.getAsJsonObject().get("korisnikId").getAsInt() == user.id) {
                mine.add(e.getAsJsonObject());
            }
        }
        if ("1".equals(req.param("checknum"))) {
            int unread = 0;
            for (JsonObject n : mine) {
                unread += n.get("procitano").getAsBoolean() ? 0 : 1;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("unread", unread);
            return Response.json(answer);
        }
        mine.sort((a, b) -> a.get("prije").getAsInt() - b.get("prije").getAsInt());
        int page = Math.max(0, req.intParam("str", 0));
        int from = Math.min(mine.size(), page * NOTIFICATIONS_PAGE_SIZE);
        int to = Math.min(mine.size(), from + NOTIFICATIONS_PAGE_SIZE);
        JsonArray out = new JsonArray();
        for (JsonObject n : mine.subList(from, to)) {
            out.add(notification(n));
            n.addProperty("procitano", true);
        }
        JsonObject answer = new JsonObject();
        answer.add("obavijesti", out);
        answer.addProperty("nextURL", to < mine.size() ? "obavijesti?str=" + (page + 1) : null);
        return Response.json(answer);
    }

    /** GET postavke/obavijesti (userid, token): [{"id", "naziv", "mobile"}] for each type. */
    Response notificationSettings(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni.");
        }
        JsonArray settings = new JsonArray();
        for (String[] type : NOTIFICATION_TYPES) {
            JsonObject setting = new JsonObject();
            setting.addProperty("id", Integer.parseInt(type[0]));
            setting.addProperty("naziv", type[1]);
            setting.addProperty("mobile", !user.mutedTypes().contains(Integer.parseInt(type[0])));
            settings.add(setting);
        }
        return Response.json(settings);
    }

    /**
     * POST postavke/obavijesti (userid, token, device, type): turns that type off for the mobile
     * app if it was on, else on; {"success": true, "mobile": the new state}.
     */
    Response updateNotificationSettings(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni.");
        }
        int type = req.intParam("type", 0);
        if (type < 1 || type > NOTIFICATION_TYPES.length) {
            return Response.error(400, "Nepoznata vrsta obavijesti.");
        }
        boolean mobile = user.mutedTypes().contains(type);
        user.setMuted(type, !mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("mobile", mobile);
        return Response.json(answer);
    }

    // ---- what the answers show of a user ----

    /** UserProfileInfo: what anyone may see of a user. */
    private JsonObject publicProfile(Data.User user) {
        JsonObject r = user.record;
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("username", user.username());
        o.addProperty("path", user.path());
        o.add("avatar", r.get("avatar"));
        o.add("spol", r.get("spol"));
        o.add("registrovan", r.get("registrovan"));
        o.add("komentara", r.get("komentara"));
        o.add("popularnost", r.get("popularnost"));
        int followers = 0;
        for (Data.User other : data.users) {
            followers += other.follows(user.id) ? 1 : 0;
        }
        o.addProperty("pratioci", followers);
        o.addProperty("pracenja", user.record.getAsJsonArray("prati").size());
        return o;
    }

    /** MyProfileDetails: the public profile and what only the user sees. */
    private JsonObject ownProfile(Data.User user) {
        JsonObject o = publicProfile(user);
        o.addProperty("banovan", user.banned());
        o.addProperty("verifikovan", user.record.get("verifikovan").getAsBoolean());
        o.addProperty("urednik", user.editor());
        o.addProperty("ppid", UUID.nameUUIDFromBytes(("ppid-" + user.id).getBytes()).toString());
        JsonArray following = new JsonArray();
        for (JsonElement id : user.record.getAsJsonArray("prati")) {
            following.add(id.getAsString());
        }
        o.add("prati", following);
        return o;
    }

    /** UserNotification: who did what, on which comment of which article, and when. */
    private JsonObject notification(JsonObject n) {
        Data.User from = data.user(n.get("odKorisnika").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", n.get("id"));
        o.add("tip", n.get("tip"));
        o.addProperty("korisnik", from == null ? "" : from.username());
        o.addProperty("korisnikPath", from == null ? "" : from.path());
        JsonObject post = n.has("clanak") ? data.post(n.get("clanak").getAsString()) : null;
        if (post != null && n.has("komentar")) {
            o.add("komentar", n.get("komentar"));
            o.add("clanak", post);
        }
        o.add("tekst", n.get("tekst"));
        o.addProperty("datum", LocalDateTime.now().withNano(0).minusMinutes(n.get("prije").getAsInt()).format(Data.DATE));
        o.add("procitano", n.get("procitano"));
        return o;
    }
}
