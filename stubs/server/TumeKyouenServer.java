// Stand-in for the game's HTTP server: keeps stages, sessions and clears in memory only,
// for local runs and tests. It is not the real server.
// Run: java stubs/server/TumeKyouenServer.java [port] [stageFile]
//   port defaults to 8080 (0 = any free port); stageFile holds lines "stageNo,size,stage,creator".
// Tests may call TumeKyouenServer.start(port, stageLines) in-process and stop(0) the returned server.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * All state lives in the four maps below and is shared by every request; handle is synchronized,
 * so requests run one at a time against it.
 */
public class TumeKyouenServer {
    /**
     * A stage number from 1 to 999,999,999: a digit 1-9 and at most eight more, so
     * Integer.parseInt on it cannot overflow.
     */
    private static final String NO = "\"stageNo\"\\s*:\\s*([1-9]\\d{0,8})";
    /**
     * Only the shape yyyy-MM-dd HH:mm:ss is checked, so a value such as month 13 still matches.
     */
    private static final String DATE = "\"clearDate\"\\s*:\\s*\"(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)\"";
    /**
     * Either key order is accepted and no other key: groups 1 and 2 hold number and date when
     * stageNo comes first, and groups 4 and 3 hold them when clearDate comes first.
     */
    private static final Pattern OBJECT = Pattern.compile(
            "\\{\\s*(?:" + NO + "\\s*,\\s*" + DATE + "|" + DATE + "\\s*,\\s*" + NO + ")\\s*}");
    private static final Pattern ARRAY = Pattern.compile(
            "\\s*\\[\\s*(?:" + OBJECT + "(?:\\s*,\\s*" + OBJECT + ")*)?\\s*]\\s*");
    /**
     * Finds session=value at the start or after a ; or a comma, with the value ending at ; , or
     * whitespace, so several joined Cookie headers can be searched at once.
     */
    private static final Pattern SESSION_COOKIE = Pattern.compile("(?:^|[;,])\\s*session=([^;,\\s]*)");

    private final TreeMap<Integer, String> stages = new TreeMap<>();                // stageNo -> stage line
    private final Map<String, Integer> registered = new HashMap<>();                // "size,stage" -> stageNo
    private final Map<String, String> sessions = new HashMap<>();                   // session id -> user
    private final Map<String, TreeMap<Integer, String>> clears = new HashMap<>();   // user -> stageNo -> date

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        List<String> lines = args.length > 1 ? Files.readAllLines(Path.of(args[1])) : List.of();
        HttpServer server = start(port, lines);
        System.out.println("listening on port " + server.getAddress().getPort());
    }

    /**
     * Each line is split into at most four fields, so commas in the creator stay part of it; blank
     * lines are skipped, and any other line with fewer fields makes start throw.
     */
    public static HttpServer start(int port, List<String> stageLines) throws IOException {
        TumeKyouenServer state = new TumeKyouenServer();
        for (String line : stageLines) {
            String[] f = line.trim().split(",", 4);
            if (f.length == 4) {
                state.add(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f[2], f[3]);
            } else if (!line.isBlank()) {
                throw new IllegalArgumentException("bad stage line: " + line);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", state::handle);
        server.start();
        return server;
    }

    /**
     * A later line with the same number replaces the stored line, while registered keeps the first
     * number seen for each layout.
     */
    private void add(int no, int size, String stage, String creator) {
        stages.put(no, no + "," + size + "," + stage + "," + creator);
        registered.putIfAbsent(size + "," + stage, no);
    }

    /**
     * POST reads its form from the body and other methods from the raw query. Bad numbers and bad
     * % escapes throw NumberFormatException or IllegalArgumentException, which are caught below as
     * a 400: JSON for /login and /clears, plain text elsewhere.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean json = path.equals("/login") || path.equals("/clears");
        boolean known = json || path.equals("/stages");
        try {
            Map<String, String> form = parseForm(ex.getRequestMethod().equals("POST")
                    ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : ex.getRequestURI().getRawQuery());
            switch (ex.getRequestMethod() + " " + path) {
                case "GET /stages" -> getStages(ex, form);
                case "POST /stages" -> postStage(ex, form);
                case "POST /login" -> login(ex, form);
                case "POST /clears" -> postClears(ex, form);
                default -> send(ex, known ? 405 : 404, "text/plain", known ? "method not allowed" : "not found");
            }
        } catch (IllegalArgumentException e) {
            String text = e.getMessage();
            send(ex, 400, json ? "application/json" : "text/plain", json ? message(text) : "bad request: " + text);
        } finally {
            ex.close();
        }
    }

    private void getStages(HttpExchange ex, Map<String, String> query) throws IOException {
        // A missing after means 0, so the list starts at the first stage; a missing or negative
        // count means no limit. With stages 1 to 3, after=1&count=1 returns only stage 2's line.
        int after = Integer.parseInt(query.getOrDefault("after", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", "-1"));
        send(ex, 200, "text/plain", stages.tailMap(after, false).values().stream()
                .limit(count < 0 ? Long.MAX_VALUE : count).collect(Collectors.joining("\n")));
    }

    private void postStage(HttpExchange ex, Map<String, String> form) throws IOException {
        String[] f = require(form, "data").split(",", 3);
        if (f.length != 3) {
            throw new IllegalArgumentException("data must be size,stage,creator");
        }
        int size = Integer.parseInt(f[0]);
        // The product is taken as a long so a huge size cannot overflow int; size 6 needs exactly
        // 36 characters of 0 and 1.
        if (size < 1 || f[1].length() != (long) size * size || !f[1].matches("[01]*")) {
            throw new IllegalArgumentException("stage must be size*size chars of 0/1, size >= 1");
        }
        if (f[2].isEmpty() || f[2].contains("\n") || f[2].contains("\r")) {
            throw new IllegalArgumentException("creator must be a non-empty single line");
        }
        // A layout already held is not added again; its first number is reported with status 200.
        Integer held = registered.get(size + "," + f[1]);
        if (held != null) {
            send(ex, 200, "text/plain", "already registered: stage " + held);
            return;
        }
        // New numbers follow the highest number held, so gaps below it are never filled.
        int no = stages.isEmpty() ? 1 : stages.lastKey() + 1;
        add(no, size, f[1], f[2]);
        send(ex, 200, "text/plain", "success: stage " + no);
    }

    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        // The token becomes the user, so logins with the same token share one set of clears;
        // token_secret must be present but is not kept.
        String token = require(form, "token");
        require(form, "token_secret");
        String id = UUID.randomUUID().toString();
        sessions.put(id, token);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + id + "; Path=/");
        send(ex, 200, "application/json", message("success"));
    }

    private void postClears(HttpExchange ex, Map<String, String> form) throws IOException {
        // Values of all Cookie headers are joined, and each session value is tried until one is
        // known; without one the answer is 401, before data is checked.
        String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        Matcher cookie = SESSION_COOKIE.matcher(cookies);
        String user = null;
        while (user == null && cookie.find()) {
            user = sessions.get(cookie.group(1));
        }
        if (user == null) {
            send(ex, 401, "application/json", message("unauthorized"));
            return;
        }
        String given = require(form, "data");
        // The whole-array check comes first, so the find loop below meets only well-formed objects
        // with nothing between them.
        if (!ARRAY.matcher(given).matches()) {
            throw new IllegalArgumentException("data must be a JSON array of {stageNo, clearDate}");
        }
        TreeMap<Integer, String> mine = clears.computeIfAbsent(user, k -> new TreeMap<>());
        for (Matcher m = OBJECT.matcher(given); m.find(); ) {   // a stage already cleared keeps its first date
            String no = m.group(1) != null ? m.group(1) : m.group(4);
            mine.putIfAbsent(Integer.parseInt(no), m.group(2) != null ? m.group(2) : m.group(3));
        }
        // The reply lists every clear stored for this user, sorted by stage number, and not only
        // the ones just sent.
        StringJoiner data = new StringJoiner(",", "[", "]");
        mine.forEach((no, date) -> data.add("{\"stageNo\":" + no + ",\"clearDate\":" + quote(date) + "}"));
        send(ex, 200, "application/json", "{\"message\":\"success\",\"data\":" + data + "}");
    }

    private static String require(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(key + " is required");
        }
        return value;
    }

    /**
     * Null or empty input gives an empty map. A pair without = maps its key to an empty string, a
     * repeated key keeps its last value, and URLDecoder turns + into a space.
     */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static String message(String text) {
        return "{\"message\":" + quote(text) + "}";
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // An empty body is sent with length -1, which HttpExchange takes as no body, so nothing is
        // written.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
