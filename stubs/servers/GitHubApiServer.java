// Stands in for the GitHub REST API (api.github.com): POST /repos/{user}/{repo}/issues keeps and numbers issues; GET there lists them.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GitHubApiServer {
    private static final Pattern ISSUES = Pattern.compile("/repos/([^/]+)/([^/]+)/issues");

    public final HttpServer server;
    /** When set, the next request is answered with this status and no body (e.g. 204, or 502 as from a failing gateway). */
    public volatile int nextStatus;
    /** Issues by "user/repo"; requests are handled one at a time on the server's own thread. */
    private final Map<String, List<JsonObject>> issues = new HashMap<>();

    /** Listens on 127.0.0.1 at the port (0: a free one). */
    public GitHubApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = nextStatus;
        if (status != 0) {
            nextStatus = 0;
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        // No Authorization header is checked, and any user/repo is accepted; the real API refuses
        // unauthenticated issue creation and answers 404 for a repository that does not exist.
        Matcher path = ISSUES.matcher(exchange.getRequestURI().getPath());
        String method = exchange.getRequestMethod();
        if (!path.matches() || !(method.equals("GET") || method.equals("POST"))) {
            answer(exchange, 404, error("Not Found"));
            return;
        }
        String repo = path.group(1) + '/' + path.group(2);
        if (method.equals("GET")) {
            JsonArray list = new JsonArray();
            // This lists every kept issue, oldest first, in one page; the real API by default
            // returns only open issues, newest first, paginated.
            issues.getOrDefault(repo, List.of()).forEach(list::add);
            answer(exchange, 200, list);
            return;
        }
        JsonObject sent;
        try {
            sent = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, error("Problems parsing JSON"));
            return;
        }
        JsonElement title = sent.get("title");
        if (title == null || !title.isJsonPrimitive() || title.getAsString().isEmpty()) {
            JsonObject missing = new JsonObject();
            missing.addProperty("resource", "Issue");
            missing.addProperty("field", "title");
            missing.addProperty("code", "missing_field");
            JsonArray errors = new JsonArray();
            errors.add(missing);
            JsonObject refused = error("Validation Failed");
            refused.add("errors", errors);
            answer(exchange, 422, refused);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<JsonObject> kept = issues.computeIfAbsent(repo, key -> new ArrayList<>());
        JsonObject issue = new JsonObject();
        issue.addProperty("number", kept.size() + 1);
        issue.addProperty("title", title.getAsString());
        issue.add("body", sent.get("body"));
        issue.addProperty("state", "open");
        issue.addProperty("created_at", format.format(new Date()));
        issue.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort()
                + "/repos/" + repo + "/issues/" + issue.get("number"));
        kept.add(issue);
        answer(exchange, 201, issue);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void answer(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Argument: [port, default 8766]. */
    public static void main(String[] args) throws IOException {
        GitHubApiServer api = new GitHubApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        System.out.println("GitHub API stand-in at http://127.0.0.1:" + api.server.getAddress().getPort());
    }
}
