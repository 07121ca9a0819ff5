package ba.klix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search of the stand-in server, GET pretraga, over the server's own data: seed=arhiva
 * (posts), seed=tagovi (tags) and seed=korisnici (users, the "users" of data.json). The route
 * method is registered in ApiServer's table.
 */
final class Search {
    /** Users per page of a user search. */
    static final int USERS_PAGE_SIZE = 10;
    /** The "datum" filter, e.g. "2026-3-5" (zero padding is accepted as well). */
    private static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final Data data;

    Search(Data data) {
        this.data = data;
    }

    /** GET pretraga: by "seed"; an unknown seed is a 400. */
    Response search(Request req) {
        switch (req.param("seed", "")) {
            case "arhiva":
                return posts(req);
            case "tagovi":
                return tags(req);
            case "korisnici":
                return users(req);
            default:
                return Response.error(400, "Nepoznata pretraga");
        }
    }

    /**
     * seed=arhiva: the posts with "pojam" in the title, summary or text (ignoring case), in the
     * category "kategorija" and the category "podkategorija" (each a category or subcategory id)
     * and published on the day "datum" (yyyy-m-d); each filter applies only when given. Newest
     * first, {"vijesti": [...]}, page "str" (from 0) of ApiServer.PAGE_SIZE; past the end, empty.
     */
    private Response posts(Request req) {
        String term = lower(req.param("pojam", ""));
        String category = req.param("kategorija", "");
        String subcategory = req.param("podkategorija", "");
        String date = req.param("datum", "");
        LocalDate day = null;
        if (!date.isEmpty()) {
            try {
                day = LocalDate.parse(date, FILTER_DATE);
            } catch (DateTimeParseException e) {
                return Response.error(400, "Neispravan datum: " + date);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : data.newest()) {
            if (!term.isEmpty() && !lower(Data.str(p, "naslov")).contains(term)
                    && !lower(Data.str(p, "uvod")).contains(term)
                    && !lower(Data.str(p, "tekst")).contains(term)) {
                continue;
            }
            if (!category.isEmpty() && !Data.inCategory(p, category)) {
                continue;
            }
            if (!subcategory.isEmpty() && !Data.inCategory(p, subcategory)) {
                continue;
            }
            if (day != null && !LocalDateTime.parse(Data.str(p, "datum"), Data.DATE).toLocalDate().equals(day)) {
                continue;
            }
            found.add(p);
        }
        int size = ApiServer.PAGE_SIZE;
        int from = Math.max(0, req.intParam("str", 0)) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("vijesti", page);
        return Response.json(result);
    }

    /** seed=tagovi: {"tagovi": [...]}, the tags with "pojam" in their title (ignoring case). */
    private Response tags(Request req) {
        String term = lower(req.param("pojam", ""));
        JsonArray tags = new JsonArray();
        if (!term.isEmpty()) {
            for (JsonElement e : data.tags()) {
                if (lower(Data.str(e.getAsJsonObject(), "naslov")).contains(term)) {
                    tags.add(e);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("tagovi", tags);
        return Response.json(result);
    }

    /**
     * seed=korisnici: the users with "pojam" in their username (ignoring case), in data file
     * order, "limit" (default 10) from "offset" (default 0): {"korisnici": [...], "nextURL"}, where
     * nextURL is the address of the next page (its "offset" the next offset), null on the last.
     * Asked without limit and offset (the first page), no match at all answers {"error": message}.
     */
    private Response users(Request req) {
        String rawTerm = req.param("pojam", "");
        String term = lower(rawTerm);
        boolean firstPageForm = req.param("limit") == null && req.param("offset") == null;
        int limit = Math.max(1, req.intParam("limit", USERS_PAGE_SIZE));
        int offset = Math.max(0, req.intParam("offset", 0));

        List<JsonObject> found = new ArrayList<>();
        JsonArray users = data.array("users");
        if (!term.isEmpty() && users != null) {
            for (JsonElement e : users) {
                if (lower(Data.str(e.getAsJsonObject(), "username")).contains(term)) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        if (firstPageForm && found.isEmpty()) {
            return Response.json(errorBody("Nema korisnika za pojam \"" + rawTerm + "\"."));
        }
        JsonArray page = new JsonArray();
        int to = Math.min(found.size(), offset + limit);
        for (int i = offset; i < to; i++) {
            page.add(userRow(found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("korisnici", page);
        result.addProperty("nextURL", to < found.size()
                ? "pretraga?seed=korisnici&pojam=" + URLEncoder.encode(rawTerm, StandardCharsets.UTF_8)
                + "&limit=" + limit + "&offset=" + to
                : null);
        return Response.json(result);
    }

    /** A user as a row of the users list (the app's UserProfileInfo). */
    private static JsonObject userRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("id", user.get("id"));
        row.addProperty("username", Data.str(user, "username"));
        row.addProperty("path", Data.str(user, "path"));
        row.addProperty("avatar", Data.str(user, "avatar"));
        row.addProperty("spol", Data.str(user, "spol"));
        return row;
    }

    private static JsonObject errorBody(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
