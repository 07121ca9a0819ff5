package ba.klix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** What a route answers: a status, a content type and the body bytes. */
final class Response {
    static final String JSON = "application/json; charset=utf-8";
    static final String TEXT = "text/plain; charset=utf-8";
    /** Leaves '<', '=' and quotes in article text as they are rather than as \\u escapes. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Response(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body.getBytes(StandardCharsets.UTF_8);
    }

    /** 200 with the value as JSON (a JsonElement or any object Gson can write). */
    static Response json(Object value) {
        return json(200, value);
    }

    static Response json(int status, Object value) {
        return new Response(status, JSON, GSON.toJson(value));
    }

    static Response text(String text) {
        return new Response(200, TEXT, text);
    }

    /** An error status with {"error": message}. */
    static Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(status, o);
    }
}
