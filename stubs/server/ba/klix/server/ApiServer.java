package ba.klix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's API server, for tests and local runs. It serves the paths of the app's
 * KlixApi under /v1/ on 127.0.0.1, answering from made-up data in data.json (beside this file),
 * which it keeps in memory: changes such as read counts last for the life of the process.
 *
 * <p>Tests use {@link #shared()}; standalone: {@code java ba.klix.server.ApiServer [port]}.
 * Routes are listed in {@link #registerRoutes()}, one small method each.
 */
public class ApiServer {
    static final String BASE_PATH = "/v1/";
    static final int PAGE_SIZE = 5;

    private static ApiServer shared;

    static {
        // Without TCP_NODELAY the JDK server sends headers and body in two segments and the
        // client's delayed ACK stalls each answer about 40 ms (and the JDK's own HttpClient can
        // hang on a reused connection). The JDK server reads this property once, when the
        // first server in the JVM is created.
        if (System.getProperty("sun.net.httpserver.nodelay") == null) {
            System.setProperty("sun.net.httpserver.nodelay", "true");
        }
    }

    private final Data data = Data.load();
    private final Comments comments = new Comments(data, this::baseUrl);
    private final List<Route> routes = new ArrayList<>();
    /** Article id -> {source, referral} of its last clanak/{id} request. */
    private final Map<String, String[]> articleFetches = new ConcurrentHashMap<>();
    private final PushTokens pushTokens = new PushTokens(data);
    private int port;
    private HttpServer server;
    private ExecutorService executor;

    /** A server on the given port; 0 picks a free port on the first start(). */
    public ApiServer(int port) {
        this.port = port;
        registerRoutes();
    }

    /** One server per JVM (per class loader), started on a free loopback port on the first call. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = new ApiServer(0);
            shared.start();
        }
        return shared;
    }

    /** Runs a server until the process is killed: args[0] = port (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();  // the server's threads are daemons, so wait here
    }

    /** The route table. A "{name}" segment matches any single segment. */
    private void registerRoutes() {
        get("dinamicna-mobile", this::dynamicHome);
        get("structure-mobile", this::structure);
        get("najnovije", this::newest);
        get("najcitanije", this::mostRead);
        get("najserovanije", this::mostShared);
        get("kategorije", this::categories);
        get("kategorija/{id}", this::categoryPosts);
        get("tag/{id}", this::taggedPosts);
        get("tagovi", this::popularTags);
        get("jobs_widget", this::jobs);
        get("appsettings", this::appSettings);
        get("clanak/{id}", this::article);
        get("povezane/{id}", this::related);
        get("klix_widget", this::articleWidgets);
        get("widget", this::homeScreenWidget);
        get("android_app_latest", this::latestVersion);
        post("prijava_greske", this::reportError);
        get("prijava_greske", this::errorReports);
        post("reporter", this::reportNews);
        get("reporter", this::newsTips);
        post("registertoken", pushTokens::register);
        get("komentari/{id}", comments::list);
        get("komentar/{id}", comments::one);
        post("komentar/{id}", comments::delete);
        post("komentar", comments::write);
        get("mojikomentari", comments::own);
        post("rate/{id}", comments::rate);
        post("report", comments::report);
        post("profil/{path}", comments::moderate);
        get("pretraga", new Search(data)::search);
        ProfileRoutes profile = new ProfileRoutes(data);
        post("login", profile::login);
        get("mojprofil", profile::myProfile);
        get("profil/{path}", profile::profile);
        post("follow", profile::follow);
        get("obavijesti", profile::notifications);
        get("postavke/obavijesti", profile::notificationSettings);
        post("postavke/obavijesti", profile::updateNotificationSettings);
    }

    // ---- lifecycle ----

    /** Starts serving; after a stop() it binds the same port again. Does nothing if running. */
    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        port = server.getAddress().getPort();  // keeps a picked free port for later starts
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The server's dispatcher thread takes its daemon flag from the thread that starts it;
        // starting it from a daemon thread means a running server never keeps a JVM (a test run) alive.
        Thread starter = new Thread(server::start, "api-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** e.g. "http://127.0.0.1:43211/v1/" (the port is known once started, or if given). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + BASE_PATH;
    }

    /** The source parameter of the last clanak/{id} request for that id, or null. */
    public String lastSource(String articleId) {
        String[] fetch = articleFetches.get(articleId);
        return fetch == null ? null : fetch[0];
    }

    /** The referral parameter of the last clanak/{id} request for that id, or null. */
    public String lastReferral(String articleId) {
        String[] fetch = articleFetches.get(articleId);
        return fetch == null ? null : fetch[1];
    }

    /**
     * The error reports received by prijava_greske, oldest first: each {sifra, poruka, e-mail,
     * captcha, vrijeme}. A copy; GET prijava_greske answers the same.
     */
    public JsonArray errorReports() {
        synchronized (data) {
            return data.errorReports();
        }
    }

    /**
     * The news tips received by reporter, oldest first: each {fields: {name: text}, files: [{part,
     * name, type, size}], vrijeme}. A copy; GET reporter answers the same.
     */
    public JsonArray newsTips() {
        synchronized (data) {
            return data.newsTips();
        }
    }

    /** How many times the device token was registered (POST registertoken); 0 if never. */
    public int tokenRegistrations(String deviceToken) {
        synchronized (data) {
            PushTokens.Registration registration = pushTokens.get(deviceToken);
            return registration == null ? 0 : registration.count;
        }
    }

    /** The id of the user the device token is registered with: 0 if only anonymously, -1 if never. */
    public int tokenUserId(String deviceToken) {
        synchronized (data) {
            PushTokens.Registration registration = pushTokens.get(deviceToken);
            return registration == null ? -1 : registration.userId;
        }
    }

    /** The comment reports received (komentar, razlog, dodatno, datum), oldest first. */
    public JsonArray commentReports() {
        synchronized (data) {
            return comments.reports();
        }
    }

    // ---- routes: lists of posts ----

    /** The top of the home page: the 5 newest posts marked inDinamicna. */
    private Response dynamicHome(Request req) {
        List<JsonObject> posts = Data.filter(data.newest(), p -> !Data.str(p, "inDinamicna").isEmpty());
        return Response.json(array(posts, 5));
    }

    /** One section per top category that has posts: the category plus its 3 newest posts. */
    private Response structure(Request req) {
        JsonArray sections = new JsonArray();
        for (JsonElement e : data.categories()) {
            JsonObject category = e.getAsJsonObject();
            String id = Data.str(category, "sifra");
            List<JsonObject> posts = Data.filter(data.newest(), p -> Data.inCategory(p, id));
            if (!posts.isEmpty()) {
                JsonObject section = category.deepCopy();
                section.add("vijesti", array(posts, 3));
                sections.add(section);
            }
        }
        return Response.json(sections);
    }

    private Response newest(Request req) {
        return page(req, byCategoryParam(req, data.newest()));
    }

    private Response mostRead(Request req) {
        return page(req, byCategoryParam(req, data.mostRead()));
    }

    private Response mostShared(Request req) {
        return page(req, byCategoryParam(req, data.mostShared()));
    }

    private Response categoryPosts(Request req) {
        String id = req.pathVar("id");
        return page(req, Data.filter(data.newest(), p -> Data.inCategory(p, id)));
    }

    private Response taggedPosts(Request req) {
        String id = req.pathVar("id");
        return page(req, Data.filter(data.newest(), p -> Data.hasTag(p, id)));
    }

    /** The posts listed in the post's "povezane", or else up to 3 others of its category. */
    private Response related(Request req) {
        JsonObject post = data.post(req.pathVar("id"));
        if (post == null) {
            return Response.error(404, "Članak ne postoji");
        }
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement id : post.getAsJsonArray("povezane")) {
            JsonObject other = data.post(id.getAsString());
            if (other != null) {
                related.add(other);
            }
        }
        if (related.isEmpty()) {
            String category = Data.str(post, "kategorija");
            related = Data.filter(data.newest(), p -> p != post && Data.inCategory(p, category));
        }
        return Response.json(array(related, 3));
    }

    /** The 5 newest posts, for the home-screen widget. */
    private Response homeScreenWidget(Request req) {
        return Response.json(array(data.newest(), 5));
    }

    // ---- routes: single article ----

    /**
     * The full post, with its category and subcategory records ("kategorizacija", which the
     * article's category path opens) and its byline ("potpis", the author's name); each request
     * counts as a read and records its source and referral.
     */
    private Response article(Request req) {
        String id = req.pathVar("id");
        JsonObject post = data.post(id);
        if (post == null) {
            return Response.error(404, "Članak ne postoji");
        }
        post.addProperty("ucitavanja", Data.reads(post) + 1);
        articleFetches.put(id, new String[] {req.param("source"), req.param("referral")});
        JsonObject full = post.deepCopy();
        full.add("kategorizacija", categorization(post));
        full.addProperty("potpis", Data.str(post.getAsJsonObject("autor"), "ime"));
        return Response.json(full);
    }

    /** The post's category record, then its subcategory record if it has one. */
    private JsonArray categorization(JsonObject post) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.categories()) {
            JsonObject category = e.getAsJsonObject();
            if (Data.str(category, "sifra").equals(Data.str(post, "kategorija"))) {
                out.add(category);
                for (JsonElement sub : category.getAsJsonArray("podkategorije")) {
                    if (Data.str(sub.getAsJsonObject(), "sifra").equals(Data.str(post, "podkategorija"))) {
                        out.add(sub);
                    }
                }
            }
        }
        return out;
    }

    /**
     * 8 tiles for the bottom of an article, leaving out the article itself ("sifra"): 3 widget
     * tiles (the first 3 of widgetTiles in the data; the first shown is the promo one), then 5
     * other articles, those of "kategorija" first, newest first.
     */
    private Response articleWidgets(Request req) {
        String exclude = req.param("sifra", "");
        String category = req.param("kategorija", "");
        JsonArray out = new JsonArray();
        Set<String> used = new LinkedHashSet<>();
        used.add(exclude);
        for (JsonElement id : data.array("widgetTiles")) {
            JsonObject post = data.post(id.getAsString());
            if (out.size() < 3 && post != null && used.add(id.getAsString())) {
                out.add(widget(post, out.size() == 0, true));
            }
        }
        List<JsonObject> others = new ArrayList<>(Data.filter(data.newest(), p -> Data.inCategory(p, category)));
        others.addAll(data.newest());
        for (JsonObject post : others) {
            if (out.size() < 8 && used.add(Data.str(post, "sifra"))) {
                out.add(widget(post, false, false));
            }
        }
        return Response.json(out);
    }

    private JsonObject widget(JsonObject post, boolean promo, boolean isWidget) {
        String categoryTitle = Data.str(post, "nazivKategorije");
        JsonObject w = new JsonObject();
        w.addProperty("sifra", Data.str(post, "sifra"));
        w.addProperty("naslov", Data.str(post, "naslov"));
        w.addProperty("slika", post.getAsJsonObject("fotke").getAsJsonObject("wide").get("medium").getAsString());
        w.addProperty("kategorija", categoryTitle);
        w.addProperty("boja", data.colour(categoryTitle));
        w.addProperty("promo", promo);
        w.addProperty("widget", isWidget);
        return w;
    }

    // ---- routes: categories, tags and the rest ----

    private Response categories(Request req) {
        return Response.json(data.categories());
    }

    /** The 6 tags that the most posts carry (ties in data file order). */
    private Response popularTags(Request req) {
        Map<String, Integer> uses = new HashMap<>();
        for (JsonObject p : data.posts) {
            for (JsonElement tag : p.getAsJsonArray("tagovi")) {
                uses.merge(Data.str(tag.getAsJsonObject(), "sifra"), 1, Integer::sum);
            }
        }
        List<JsonObject> tags = new ArrayList<>();
        data.tags().forEach(t -> tags.add(t.getAsJsonObject()));
        tags.sort((a, b) -> uses.getOrDefault(Data.str(b, "sifra"), 0) - uses.getOrDefault(Data.str(a, "sifra"), 0));
        return Response.json(array(tags, 6));
    }

    private Response jobs(Request req) {
        return Response.json(data.array("jobs"));
    }

    private Response appSettings(Request req) {
        return Response.json(data.section("appsettings"));
    }

    /** Plain text: versionCode, versionName, then one line per new feature. */
    private Response latestVersion(Request req) {
        JsonObject version = data.section("appVersion");
        StringBuilder text = new StringBuilder()
                .append(version.get("versionCode").getAsInt()).append('\n')
                .append(version.get("versionName").getAsString()).append('\n');
        version.getAsJsonArray("novosti").forEach(line -> text.append(line.getAsString()).append('\n'));
        return Response.text(text.toString());
    }

    // ---- routes: reports from readers ----

    /**
     * An error reported in an article (form: sifra, poruka, e-mail, captcha), kept with the time
     * it arrived.
     */
    private Response reportError(Request req) {
        String postId = req.param("sifra", "");
        String message = req.param("poruka", "").trim();
        if (data.post(postId) == null) {
            return Response.error(404, "Članak ne postoji");
        }
        if (message.isEmpty()) {
            return Response.error(400, "Poruka je prazna");
        }
        JsonObject report = new JsonObject();
        report.addProperty("sifra", postId);
        report.addProperty("poruka", message);
        report.addProperty("e-mail", req.param("e-mail", ""));
        report.addProperty("captcha", Boolean.parseBoolean(req.param("captcha", "false")));
        report.addProperty("vrijeme", LocalDateTime.now().withNano(0).format(Data.DATE));
        data.addErrorReport(report);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return Response.json(result);
    }

    /** The error reports received so far, oldest first. */
    private Response errorReports(Request req) {
        return Response.json(data.errorReports());
    }

    /**
     * A news tip (multipart/form-data): its text parts by name and its files with their names,
     * types and sizes.
     */
    private Response reportNews(Request req) {
        String contentType = req.headers.getFirst("Content-Type");
        if (!Multipart.isMultipart(contentType)) {
            return Response.error(400, "Očekuje se multipart/form-data");
        }
        List<Multipart.Part> parts;
        try {
            parts = Multipart.parse(contentType, req.body);
        } catch (IllegalArgumentException e) {
            return Response.error(400, e.getMessage());
        }
        JsonObject fields = new JsonObject();
        JsonArray files = new JsonArray();
        for (Multipart.Part part : parts) {
            if (part.isFile()) {
                JsonObject file = new JsonObject();
                file.addProperty("part", part.name);
                file.addProperty("name", part.filename);
                file.addProperty("type", part.contentType);
                file.addProperty("size", part.data.length);
                files.add(file);
            } else {
                fields.addProperty(part.name, part.text());
            }
        }
        JsonObject tip = new JsonObject();
        tip.add("fields", fields);
        tip.add("files", files);
        tip.addProperty("vrijeme", LocalDateTime.now().withNano(0).format(Data.DATE));
        data.addNewsTip(tip);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("files", files.size());
        return Response.json(result);
    }

    /** The news tips received so far, oldest first. */
    private Response newsTips(Request req) {
        return Response.json(data.newsTips());
    }

    // ---- helpers for routes ----

    /** The list filtered by the optional "kategorija" parameter (category or subcategory id). */
    private static List<JsonObject> byCategoryParam(Request req, List<JsonObject> posts) {
        String category = req.param("kategorija", "");
        return category.isEmpty() ? posts : Data.filter(posts, p -> Data.inCategory(p, category));
    }

    /** {"vijesti": [...]}: page "str" (from 0) of "limit" posts (default 5); past the end, empty. */
    private static Response page(Request req, List<JsonObject> posts) {
        int size = Math.max(1, req.intParam("limit", PAGE_SIZE));
        long from = (long) Math.max(0, req.intParam("str", 0)) * size;
        List<JsonObject> slice = from >= posts.size()
                ? List.of()
                : posts.subList((int) from, (int) Math.min(posts.size(), from + size));
        JsonObject result = new JsonObject();
        result.add("vijesti", array(slice, size));
        return Response.json(result);
    }

    /** The first max items as a JSON array. */
    private static JsonArray array(List<JsonObject> items, int max) {
        JsonArray array = new JsonArray();
        items.stream().limit(max).forEach(array::add);
        return array;
    }

    // ---- HTTP plumbing ----

    private interface Handler {
        Response handle(Request req) throws Exception;
    }

    /** A method and a path pattern such as "clanak/{id}", split into segments. */
    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        /** The {name} values if the request matches, else null. */
        Map<String, String> match(Request req) {
            if (!method.equals(req.method) || pattern.length != req.segments.size()) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String segment = req.segments.get(i);
                if (pattern[i].startsWith("{")) {
                    vars.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
                } else if (!pattern[i].equals(segment)) {
                    return null;
                }
            }
            return vars;
        }
    }

    private void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    private void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        long start = System.nanoTime();
        Response response;
        try {
            response = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
        System.err.printf("[api] %s %s -> %d, %d bytes, %d ms%n", exchange.getRequestMethod(),
                exchange.getRequestURI(), response.status, response.body.length, (System.nanoTime() - start) / 1_000_000);
    }

    /** Finds the route and runs it while holding the data lock, so routes see and change data one at a time. */
    private Response dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        if (!path.startsWith(BASE_PATH)) {
            return Response.error(404, "Not found: " + path);
        }
        Request req = Request.from(exchange, path.substring(BASE_PATH.length()));
        for (Route route : routes) {
            Map<String, String> vars = route.match(req);
            if (vars != null) {
                req.setPathVars(vars);
                synchronized (data) {
                    return route.handler.handle(req);
                }
            }
        }
        return Response.error(404, "Not found: " + path);
    }
}
