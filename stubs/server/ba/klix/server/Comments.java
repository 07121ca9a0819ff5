package ba.klix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The readers' comments of the stand-in server: those of data.json ("comments") and the ones
 * written, voted, reported and deleted since the start, all in memory. The route methods are
 * registered in ApiServer's table.
 *
 * <p>A stored comment: id, clanak (article id), korisnikID (author's user id), komentar (text),
 * datum, plus, minus, and roditelj (the parent's id) for a reply. In data.json a comment has
 * "nakon" (minutes after its article was published) in place of datum, as the articles' dates are
 * moved at start. Replies hang under a top-level comment (one level).
 */
final class Comments {
    /** Top-level comments per page of komentari/{id}. */
    static final int PAGE_SIZE = 5;
    /** Replies sent along with each top-level comment; the rest come with odgovori=<id>. */
    static final int REPLIES_SHOWN = 2;
    /** Comments of the "top" list, on the first page of the default order. */
    static final int TOP_COUNT = 2;

    // Error codes of the {"success": false, "errorCode", "errorMessage"} answers.
    static final int ERROR_NOT_LOGGED_IN = 1;
    static final int ERROR_BANNED = 2;
    static final int ERROR_EMPTY = 3;
    static final int ERROR_OWN_COMMENT = 4;
    static final int ERROR_ALREADY_VOTED = 5;
    static final int ERROR_NO_VOTE = 6;
    static final int ERROR_NOT_FOUND = 7;

    /** The voter of a vote sent without credentials (the one device of a local run). */
    private static final String ANONYMOUS = "anonymous";

    private final Data data;
    private final Supplier<String> baseUrl;
    /** The live records, in data file order, then the written ones. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Comment id -> (voter -> "up" or "down"). */
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    /** User id -> end of a ban given by an editor (Long.MAX_VALUE: forever). */
    private final Map<Integer, Long> bans = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    Comments(Data data, Supplier<String> baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        JsonArray stored = data.root.getAsJsonArray("comments");
        if (stored == null) {
            return;
        }
        for (JsonElement e : stored) {
            JsonObject c = e.getAsJsonObject();
            JsonObject post = data.post(Data.str(c, "clanak"));
            LocalDateTime published = LocalDateTime.parse(Data.str(post, "datum"), Data.DATE);
            c.addProperty("datum", published.plusMinutes(c.get("nakon").getAsLong()).format(Data.DATE));
            c.remove("nakon");
            comments.add(c);
        }
    }

    // ---- routes ----

    /**
     * komentari/{id}: with an article id, its comments (odgovori=<commentId>: the replies of that
     * comment not sent with the list, as a bare array); with a user path, that user's comments.
     */
    Response list(Request req) {
        String id = req.pathVar("id");
        JsonObject post = data.post(id);
        if (post != null) {
            String parentId = req.param("odgovori", "");
            return parentId.isEmpty() ? articleComments(req, id) : moreReplies(parentId);
        }
        Data.User user = data.userByPath(id);
        if (user == null) {
            return Response.error(404, "Nema članka ni korisnika " + id);
        }
        return userComments(req, user);
    }

    /** komentar/{id}: the comment with all its replies. */
    Response one(Request req) {
        JsonObject comment = find(req.pathVar("id"));
        if (comment == null) {
            return Response.error(404, "Komentar ne postoji");
        }
        return Response.json(toJson(comment, Integer.MAX_VALUE));
    }

    /** POST komentar/{id} with obrisi=1: deletes the comment (and its replies); its author or an editor. */
    Response delete(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni");
        }
        JsonObject comment = find(req.pathVar("id"));
        if (comment == null) {
            return Response.error(404, "Komentar ne postoji");
        }
        if (req.intParam("obrisi", 0) != 1) {
            return Response.error(400, "Nepoznata radnja");
        }
        if (authorId(comment) != user.id && !user.editor()) {
            return Response.error(403, "Komentar može obrisati samo autor ili urednik");
        }
        String id = Data.str(comment, "id");
        comments.removeIf(c -> c == comment || id.equals(Data.str(c, "roditelj")));
        return Response.json(success());
    }

    /**
     * POST komentar: sifra (article), id and token (the writer), komentar (text), odgovor (the
     * comment answered; empty for a new thread). Answers {"success": true, "komentar": {...}}.
     */
    Response write(Request req) {
        Data.User user = data.authenticate(req.intParam("id", 0), req.param("token"));
        if (user == null) {
            return failure(ERROR_NOT_LOGGED_IN, "Za pisanje komentara morate biti prijavljeni.");
        }
        if (isBanned(user)) {
            return failure(ERROR_BANNED, "Vaš korisnički račun je blokiran za komentarisanje.");
        }
        String text = req.param("komentar", "").trim();
        if (text.isEmpty()) {
            return failure(ERROR_EMPTY, "Komentar je prazan.");
        }
        JsonObject comment = new JsonObject();
        String parentId = req.param("odgovor", "");
        String postId = req.param("sifra", "");
        if (!parentId.isEmpty()) {
            JsonObject parent = find(parentId);
            if (parent == null) {
                return failure(ERROR_NOT_FOUND, "Komentar na koji odgovarate ne postoji.");
            }
            // One level of replies: an answer to a reply goes to its top-level comment.
            String top = Data.str(parent, "roditelj");
            comment.addProperty("roditelj", top.isEmpty() ? Data.str(parent, "id") : top);
            postId = Data.str(parent, "clanak");
        } else if (data.post(postId) == null) {
            return failure(ERROR_NOT_FOUND, "Članak ne postoji.");
        }
        comment.addProperty("id", String.valueOf(nextId()));
        comment.addProperty("clanak", postId);
        comment.addProperty("korisnikID", user.id);
        comment.addProperty("komentar", text);
        comment.addProperty("datum", LocalDateTime.now().withNano(0).format(Data.DATE));
        comment.addProperty("plus", 0);
        comment.addProperty("minus", 0);
        comments.add(comment);

        JsonObject result = success();
        result.add("komentar", toJson(comment, 0));
        return Response.json(result);
    }

    /** mojikomentari: the comments of the user of userid and token, like komentari/{userPath}. */
    Response own(Request req) {
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user == null) {
            return Response.error(401, "Niste prijavljeni");
        }
        return userComments(req, user);
    }

    /**
     * POST rate/{id}: type rateup or ratedown; revert=1 takes the voter's vote of that type back.
     * A vote of the other type is turned over. The voter is the user of userid and token when
     * sent (who may not vote on their own comment), else the anonymous device.
     */
    Response rate(Request req) {
        JsonObject comment = find(req.pathVar("id"));
        if (comment == null) {
            return failure(ERROR_NOT_FOUND, "Komentar ne postoji.");
        }
        Data.User user = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (user != null && authorId(comment) == user.id) {
            return failure(ERROR_OWN_COMMENT, "Ne možete ocjenjivati vlastiti komentar.");
        }
        String type = req.param("type", "");
        if (!type.equals("rateup") && !type.equals("ratedown")) {
            return Response.error(400, "Nepoznata vrsta ocjene: " + type);
        }
        String vote = type.equals("rateup") ? "up" : "down";
        String other = vote.equals("up") ? "down" : "up";
        Map<String, String> commentVotes = votes.computeIfAbsent(Data.str(comment, "id"), k -> new HashMap<>());
        String voter = user != null ? String.valueOf(user.id) : ANONYMOUS;
        String previous = commentVotes.get(voter);

        if (req.intParam("revert", 0) == 1) {
            if (!vote.equals(previous)) {
                return failure(ERROR_NO_VOTE, "Nemate takvu ocjenu ovog komentara.");
            }
            commentVotes.remove(voter);
            count(comment, vote, -1);
        } else {
            if (vote.equals(previous)) {
                return failure(ERROR_ALREADY_VOTED, "Već ste ocijenili ovaj komentar.");
            }
            if (other.equals(previous)) {
                count(comment, other, -1);
            }
            commentVotes.put(voter, vote);
            count(comment, vote, 1);
        }
        JsonObject result = success();
        result.addProperty("plus", comment.get("plus").getAsInt());
        result.addProperty("minus", comment.get("minus").getAsInt());
        return Response.json(result);
    }

    /** POST report: komentar (id), razlog (reason code), dodatno (note); kept. */
    Response report(Request req) {
        JsonObject comment = find(req.param("komentar", ""));
        if (comment == null) {
            return Response.error(404, "Komentar ne postoji");
        }
        JsonObject report = new JsonObject();
        report.addProperty("komentar", Data.str(comment, "id"));
        report.addProperty("razlog", req.intParam("razlog", 0));
        report.addProperty("dodatno", req.param("dodatno", ""));
        report.addProperty("datum", LocalDateTime.now().withNano(0).format(Data.DATE));
        reports.add(report);
        return Response.json(success());
    }

    /**
     * POST profil/{path} with admin=1 and option: delall (deletes all the user's comments), ban7,
     * ban30 or ban4e (no writing for 7 days, 30 days, for ever). Editors only.
     */
    Response moderate(Request req) {
        Data.User editor = data.authenticate(req.intParam("userid", 0), req.param("token"));
        if (editor == null) {
            return Response.error(401, "Niste prijavljeni");
        }
        if (!editor.editor() || req.intParam("admin", 0) != 1) {
            return Response.error(403, "Samo urednik može upravljati korisnicima");
        }
        Data.User user = data.userByPath(req.pathVar("path"));
        if (user == null) {
            return Response.error(404, "Korisnik ne postoji");
        }
        long day = 24L * 60 * 60 * 1000;
        switch (req.param("option", "")) {
            case "delall":
                comments.removeIf(c -> authorId(c) == user.id);
                // Replies left without their comment go too.
                comments.removeIf(c -> !Data.str(c, "roditelj").isEmpty() && find(Data.str(c, "roditelj")) == null);
                break;
            case "ban7":
                bans.put(user.id, System.currentTimeMillis() + 7 * day);
                break;
            case "ban30":
                bans.put(user.id, System.currentTimeMillis() + 30 * day);
                break;
            case "ban4e":
                bans.put(user.id, Long.MAX_VALUE);
                break;
            default:
                return Response.error(400, "Nepoznata opcija: " + req.param("option"));
        }
        return Response.json(success());
    }

    /** The reports received, oldest first (copies). */
    JsonArray reports() {
        JsonArray array = new JsonArray();
        reports.forEach(r -> array.add(r.deepCopy()));
        return array;
    }

    // ---- lists ----

    /**
     * {"top": [...], "komentari": [...], "nextURL": ...}. vrsta: 5 most popular, 3 newest, 4
     * oldest; none (or another) is the default order: newest first, with the TOP_COUNT best-rated
     * comments as "top" (only on the first page, and not repeated in "komentari").
     */
    private Response articleComments(Request req, String postId) {
        List<JsonObject> threads = filter(c -> postId.equals(Data.str(c, "clanak")) && Data.str(c, "roditelj").isEmpty());
        String order = req.param("vrsta", "");
        JsonObject result = new JsonObject();
        switch (order) {
            case "5":
                threads.sort(byNewest());
                threads.sort(Comparator.comparingInt(Comments::score).reversed());
                break;
            case "4":
                threads.sort(byNewest().reversed());
                break;
            default:
                threads.sort(byNewest());
                if (!order.equals("3")) {
                    List<JsonObject> best = new ArrayList<>(threads);
                    best.sort(Comparator.comparingInt(Comments::score).reversed());
                    best = best.subList(0, Math.min(TOP_COUNT, best.size()));
                    best.removeIf(c -> score(c) <= 0);
                    threads.removeAll(best);
                    if (req.param("lastID", "").isEmpty()) {
                        result.add("top", toJson(best, REPLIES_SHOWN));
                    }
                }
        }
        return page(req, result, threads, "komentari/" + postId, REPLIES_SHOWN);
    }

    /** The user's comments and replies, newest first, each naming its article (without replies). */
    private Response userComments(Request req, Data.User user) {
        List<JsonObject> own = filter(c -> authorId(c) == user.id);
        own.sort(byNewest());
        return page(req, new JsonObject(), own, "komentari/" + user.path(), 0);
    }

    /** The replies of the comment after the REPLIES_SHOWN sent with the list, oldest first. */
    private Response moreReplies(String parentId) {
        if (find(parentId) == null) {
            return Response.error(404, "Komentar ne postoji");
        }
        List<JsonObject> replies = replies(parentId);
        return Response.json(toJson(replies.subList(Math.min(REPLIES_SHOWN, replies.size()), replies.size()), 0));
    }

    /**
     * Puts the page after the lastID comment (the first page without it; none when it is not in
     * the list) into "komentari", each with its first repliesShown replies, and "nextURL" =
     * path?lastID=<last on the page> when more follow.
     */
    private Response page(Request req, JsonObject result, List<JsonObject> list, String path, int repliesShown) {
        int from = 0;
        String lastId = req.param("lastID", "");
        if (!lastId.isEmpty()) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (lastId.equals(Data.str(list.get(i), "id"))) {
                    from = i + 1;
                }
            }
        }
        int to = Math.min(list.size(), from + PAGE_SIZE);
        List<JsonObject> page = list.subList(from, to);
        result.add("komentari", toJson(page, repliesShown));
        if (to < list.size()) {
            result.addProperty("nextURL", baseUrl.get() + path + "?lastID=" + Data.str(page.get(page.size() - 1), "id"));
        }
        return Response.json(result);
    }

    // ---- comments as the app reads them ----

    private JsonArray toJson(List<JsonObject> list, int repliesShown) {
        JsonArray array = new JsonArray();
        list.forEach(c -> array.add(toJson(c, repliesShown)));
        return array;
    }

    /**
     * The comment with its author's name, path and avatar colour, its article's title, its number
     * of replies ("odgovora") and the first repliesShown of them ("odgovori").
     */
    private JsonObject toJson(JsonObject comment, int repliesShown) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Data.str(comment, "id"));
        json.addProperty("komentar", Data.str(comment, "komentar"));
        Data.User author = data.user(authorId(comment));
        json.addProperty("korisnik", author == null ? "" : author.username());
        json.addProperty("putanja", author == null ? "" : author.path());
        json.addProperty("avatar", author == null ? "" : Data.str(author.record, "avatar"));
        json.addProperty("datum", Data.str(comment, "datum"));
        json.addProperty("plus", comment.get("plus").getAsInt());
        json.addProperty("minus", comment.get("minus").getAsInt());
        String postId = Data.str(comment, "clanak");
        json.addProperty("clanak", postId);
        JsonObject post = data.post(postId);
        json.addProperty("naslovClanka", post == null ? "" : Data.str(post, "naslov"));
        if (!Data.str(comment, "roditelj").isEmpty()) {
            json.addProperty("roditelj", Data.str(comment, "roditelj"));
        }
        List<JsonObject> replies = replies(Data.str(comment, "id"));
        json.addProperty("odgovora", replies.size());
        if (repliesShown > 0) {
            json.add("odgovori", toJson(replies.subList(0, Math.min(repliesShown, replies.size())), 0));
        }
        return json;
    }

    // ---- helpers ----

    private JsonObject find(String id) {
        for (JsonObject c : comments) {
            if (Data.str(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The replies of a comment, oldest first. */
    private List<JsonObject> replies(String parentId) {
        List<JsonObject> replies = filter(c -> parentId.equals(Data.str(c, "roditelj")));
        replies.sort(byNewest().reversed());
        return replies;
    }

    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> keep) {
        return Data.filter(comments, keep);
    }

    /** Newest first; equal dates keep the higher id first. */
    private static Comparator<JsonObject> byNewest() {
        return Comparator.comparing((JsonObject c) -> Data.str(c, "datum"))
                .thenComparingLong(c -> Long.parseLong(Data.str(c, "id")))
                .reversed();
    }

    private static int score(JsonObject comment) {
        return comment.get("plus").getAsInt() - comment.get("minus").getAsInt();
    }

    private static int authorId(JsonObject comment) {
        return comment.get("korisnikID").getAsInt();
    }

    private static void count(JsonObject comment, String vote, int change) {
        String key = vote.equals("up") ? "plus" : "minus";
        comment.addProperty(key, comment.get(key).getAsInt() + change);
    }

    private long nextId() {
        long max = 0;
        for (JsonObject c : comments) {
            max = Math.max(max, Long.parseLong(Data.str(c, "id")));
        }
        return max + 1;
    }

    private boolean isBanned(Data.User user) {
        return user.banned() || bans.getOrDefault(user.id, 0L) > System.currentTimeMillis();
    }

    private static JsonObject success() {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    /** An application error: status 200 with success false, a code and a message. */
    private static Response failure(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.addProperty("errorCode", code);
        result.addProperty("errorMessage", message);
        return Response.json(result);
    }
}
