package ba.klix.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the routes see it: the method, the path segments after /v1/, the parameters of
 * the query string and of a form body (application/x-www-form-urlencoded) in one map, and the
 * {name} segments of the matched route.
 */
final class Request {
    final String method;
    /** Decoded path segments after the base path, e.g. ["clanak", "500001"]. */
    final List<String> segments;
    final Headers headers;
    /** The raw body (empty for GET). */
    final byte[] body;
    private final Map<String, List<String>> params;
    private Map<String, String> pathVars = Collections.emptyMap();

    private Request(String method, List<String> segments, Headers headers, byte[] body,
                    Map<String, List<String>> params) {
        this.method = method;
        this.segments = segments;
        this.headers = headers;
        this.body = body;
        this.params = params;
    }

    /** Reads the exchange; relativePath is the raw (still encoded) path after the base path. */
    static Request from(HttpExchange exchange, String relativePath) throws IOException {
        List<String> segments = new ArrayList<>();
        for (String s : relativePath.split("/")) {
            if (!s.isEmpty()) {
                segments.add(decode(s.replace("+", "%2B")));  // a '+' in a path is not a space
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, List<String>> params = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8)).forEach(
                    (k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        }
        return new Request(exchange.getRequestMethod(), segments, exchange.getRequestHeaders(), body, params);
    }

    /**
     * Parses "a=1&b=x%20y" (a query string or a form body) into name -> values, in order.
     * Null or empty input gives an empty map.
     */
    static Map<String, List<String>> parseForm(String encoded) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void setPathVars(Map<String, String> pathVars) {
        this.pathVars = pathVars;
    }

    /** The value of a {name} segment of the matched route. */
    String pathVar(String name) {
        return pathVars.get(name);
    }

    /** The first value of a query or form parameter, or null. */
    String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The parameter, or the default when it is missing or empty. */
    String param(String name, String def) {
        String value = param(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** The parameter as an int, or the default when it is missing or not a number. */
    int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
