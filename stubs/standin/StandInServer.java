/*
 * StandInServer stands in for the web APIs (route.showapi.com, apicloud.mob.com,
 * api.avatardata.cn, the app's own check_and_get_url.php) and for the Bmob and LeanCloud clouds
 * that the app calls. It is meant as a proxy target: point the JVM at it with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so each request line carries the whole URL
 * and the route is chosen from its host and path.
 *
 * Nothing is canned: the data file holds records, and each route selects, orders and wraps them
 * according to the request's parameters (query string, form body and flat JSON body, merged).
 *
 * Data file format (UTF-8 JSON; every section is optional):
 * {
 *   "lotteries": [{"name": "双色球", "code": "ssq",
 *                  "draws": [{"expect": "2017130", "openCode": "03,09,13,19,25,31+12",
 *                             "time": "2017-11-05 21:18:20", "sales": 350000000, "pool": 900000000,
 *                             "prizes": [{"awards": "一等奖", "type": "追加" (optional),
 *                                         "awardNumber": 5, "awardPrice": 6000000}]}]}],
 *   "matches":   [{"leagueTypeCn": "英超", "season": "2017", "round": "1", "date": "2017-08-12",
 *                  "time": "02:45", "homeTeam": "阿森纳", "visitors": "莱斯特城",
 *                  "homeTeamScore": 4, "visitorsScore": 3, "situation": "半场 2-2", "status": 3}],
 *   "nbaRaces":  [{"day": "11月05日 星期日", "player1": "湖人", "player2": "勇士", "score": "98-115",
 *                  "time": "08:30", "player1logo": "...", "player2logo": "...",
 *                  "player1logobig": "..." (defaults to player1logo), "player2logobig": "...",
 *                  "link2url": "http://nba.example.com/game/1", "link2text": "湖人vs勇士"}],
 *   "switches":  [{"appid": "test", "type": "android", "show_url": "0", "url": "http://..."}],
 *   "bmob":      {"<Table>": [{...row...}]},
 *   "leancloud": {"<Class>": {"<objectId>": {...object...}}}
 * }
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private HttpServer server;

    public StandInServer(String dataFile) {
        this(readData(dataFile));
    }

    public StandInServer(JsonObject data) {
        this.data = data == null ? new JsonObject() : data;
    }

    private static JsonObject readData(String dataFile) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: StandInServer <port> <data.json>");
            System.exit(2);
        }
        StandInServer standIn = new StandInServer(args[1]);
        System.out.println(standIn.start(Integer.parseInt(args[0])));
    }

    // ---- request handling ----

    /** A status code and a JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> params = params(ex, uri.getRawQuery());
            // Routing looks only at host, path and the merged parameters, and ignores request
            // headers and the HTTP method. So the Bmob and LeanCloud routes answer without the
            // application id and key headers those services require. The showapi and mob routes
            // likewise answer without the app key or signature parameters the real APIs check.
            reply = route(uri.getHost().toLowerCase(), path, params);
        } catch (Exception e) {
            reply = new Reply(500, error(String.valueOf(e)));
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query string, then a form body or a flat JSON object body; later values win. */
    private static Map<String, String> params(HttpExchange ex, String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(rawQuery, params);
        String body = readBody(ex.getRequestBody()).trim();
        if (body.isEmpty()) {
            return params;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.contains("x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type.contains("json") || body.startsWith("{")) {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                        String value = text(e.getValue());
                        if (value != null) {
                            params.put(e.getKey(), value);
                        }
                    }
                }
            } catch (JsonParseException ignored) {
                // not JSON after all; nothing to merge
            }
        } else if (type.isEmpty()) {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private Reply route(String host, String path, Map<String, String> p) {
        switch (host) {
            case "route.showapi.com":
                if (path.equals("/44-1")) {
                    return ok(newestDraws());
                }
                if (path.equals("/44-2")) {
                    return ok(lotteryDraws(p.get("code")));
                }
                break;
            case "apicloud.mob.com":
                if (path.equals("/lottery/query")) {
                    return ok(lotteryQuery(p.get("name")));
                }
                if (path.equals("/football/league/queryMatchInfoByRound")) {
                    return ok(matchesByRound(p.get("leagueTypeCn"), p.get("season"), p.get("round")));
                }
                break;
            case "api.avatardata.cn":
                if (path.equals("/Nba/NomalRace")) {
                    return ok(nbaRacesByDay());
                }
                if (path.equals("/Nba/Team")) {
                    return ok(nbaTeamRaces(p.get("team")));
                }
                break;
            case "app.backend-host.example":
                if (path.equals("/Lottery_server/check_and_get_url.php")) {
                    return ok(appSwitch(p.get("appid"), p.get("type")));
                }
                break;
            case "api.bmob.cn":
                // Only the table query form is routed. Bmob's REST API also serves a single row at
                // /1/classes/<Table>/<objectId>, and that path gets a 404 here.
                if (path.startsWith("/1/classes/") && path.indexOf('/', 11) < 0 && path.length() > 11) {
                    return bmobQuery(path.substring(11), p.get("where"));
                }
                break;
            case "api.leancloud.cn":
                if (path.startsWith("/1.1/classes/")) {
                    String[] parts = path.substring(13).split("/");
                    if (parts.length == 2 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
                        return leanCloudObject(parts[0], parts[1]);
                    }
                }
                break;
            default:
                break;
        }
        return new Reply(404, error("no route for " + host + path));
    }

    // ---- lotteries (showapi 44-1, 44-2; mob lottery/query) ----

    private JsonObject newestDraws() {
        JsonArray result = new JsonArray();
        for (JsonObject lottery : objects(data.get("lotteries"))) {
            List<JsonObject> draws = drawsNewestFirst(lottery);
            if (draws.isEmpty()) {
                continue;
            }
            result.add(drawRow(lottery, draws.get(0)));
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        return showapi(body);
    }

    private JsonObject lotteryDraws(String code) {
        JsonObject lottery = findLottery("code", code);
        JsonArray result = new JsonArray();
        if (lottery != null) {
            for (JsonObject draw : drawsNewestFirst(lottery)) {
                result.add(drawRow(lottery, draw));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", result.size() == 0 ? -1 : 0);
        body.add("result", result);
        return showapi(body);
    }

    private static JsonObject drawRow(JsonObject lottery, JsonObject draw) {
        JsonObject row = new JsonObject();
        row.addProperty("name", str(lottery, "name"));
        row.addProperty("openCode", str(draw, "openCode"));
        row.addProperty("expect", str(draw, "expect"));
        row.addProperty("time", str(draw, "time"));
        return row;
    }

    private static JsonObject showapi(JsonObject body) {
        JsonObject out = new JsonObject();
        out.addProperty("showapi_res_code", 0);
        out.add("showapi_res_body", body);
        return out;
    }

    private JsonObject lotteryQuery(String name) {
        JsonObject lottery = findLottery("name", name);
        List<JsonObject> draws = lottery == null ? new ArrayList<JsonObject>() : drawsNewestFirst(lottery);
        if (draws.isEmpty()) {
            return mob("20402", null);
        }
        JsonObject draw = draws.get(0);
        JsonArray numbers = new JsonArray();
        for (String n : str(draw, "openCode").split("[,+]")) {
            if (!n.trim().isEmpty()) {
                numbers.add(new JsonPrimitive(n.trim()));
            }
        }
        JsonArray details = new JsonArray();
        for (JsonObject prize : objects(draw.get("prizes"))) {
            JsonObject row = new JsonObject();
            row.addProperty("awards", str(prize, "awards"));
            String type = str(prize, "type");
            if (!type.isEmpty()) {
                row.addProperty("type", type);
            }
            row.addProperty("awardNumber", num(prize, "awardNumber"));
            row.addProperty("awardPrice", num(prize, "awardPrice"));
            details.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("period", str(draw, "expect"));
        result.add("lotteryNumber", numbers);
        result.addProperty("awardDateTime", str(draw, "time"));
        result.add("sales", number(draw.get("sales")));
        result.add("pool", number(draw.get("pool")));
        result.add("lotteryDetails", details);
        return mob("200", result);
    }

    private JsonObject findLottery(String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject lottery : objects(data.get("lotteries"))) {
            if (value.equals(str(lottery, key))) {
                return lottery;
            }
        }
        return null;
    }

    /** Draws ordered by expect, highest first (numerically when both are whole numbers). */
    private static List<JsonObject> drawsNewestFirst(JsonObject lottery) {
        List<JsonObject> draws = objects(lottery.get("draws"));
        draws.sort(Comparator.comparing((JsonObject d) -> str(d, "expect"), StandInServer::compareExpect).reversed());
        return draws;
    }

    private static int compareExpect(String a, String b) {
        if (a.matches("\\d{1,18}") && b.matches("\\d{1,18}")) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        return a.compareTo(b);
    }

    // ---- football (mob queryMatchInfoByRound) ----

    private JsonObject matchesByRound(String league, String season, String round) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject m : objects(data.get("matches"))) {
            if (str(m, "leagueTypeCn").equals(league) && str(m, "season").equals(season)
                    && str(m, "round").equals(round)) {
                picked.add(m);
            }
        }
        if (picked.isEmpty()) {
            return mob("20401", null);
        }
        picked.sort(Comparator.comparing((JsonObject m) -> str(m, "date") + " " + str(m, "time")));
        JsonArray result = new JsonArray();
        for (JsonObject m : picked) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"date", "time", "homeTeam", "visitors"}) {
                row.addProperty(key, str(m, key));
            }
            row.addProperty("homeTeamScore", (int) num(m, "homeTeamScore"));
            row.addProperty("visitorsScore", (int) num(m, "visitorsScore"));
            row.addProperty("situation", str(m, "situation"));
            row.addProperty("status", (int) num(m, "status"));
            result.add(row);
        }
        return mob("200", result);
    }

    private static JsonObject mob(String retCode, JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("retCode", retCode);
        if (result != null) {
            out.add("result", result);
        }
        return out;
    }

    // ---- NBA (avatardata) ----

    private JsonObject nbaRacesByDay() {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject race : objects(data.get("nbaRaces"))) {
            JsonObject tr = new JsonObject();
            for (String key : new String[] {"player1", "player2", "score", "time"}) {
                tr.addProperty(key, str(race, key));
            }
            tr.addProperty("player1logobig", str(race, "player1logobig", str(race, "player1logo")));
            tr.addProperty("player2logobig", str(race, "player2logobig", str(race, "player2logo")));
            tr.addProperty("link2url", str(race, "link2url"));
            tr.addProperty("link2text", str(race, "link2text"));
            byDay.computeIfAbsent(str(race, "day"), d -> new JsonArray()).add(tr);
        }
        JsonArray list = new JsonArray();
        for (JsonArray day : byDay.values()) {
            JsonObject item = new JsonObject();
            item.add("tr", day);
            list.add(item);
        }
        return avatar(list);
    }

    private JsonObject nbaTeamRaces(String team) {
        JsonArray list = new JsonArray();
        for (JsonObject race : objects(data.get("nbaRaces"))) {
            if (team == null || !(team.equals(str(race, "player1")) || team.equals(str(race, "player2")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[] {"player1", "player2", "score", "time", "player1logo", "player2logo"}) {
                row.addProperty(key, str(race, key));
            }
            list.add(row);
        }
        return avatar(list);
    }

    private static JsonObject avatar(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    // ---- the app's own switch, Bmob, LeanCloud ----

    private JsonObject appSwitch(String appid, String type) {
        for (JsonObject s : objects(data.get("switches"))) {
            if (str(s, "appid").equals(appid) && str(s, "type").equals(type)) {
                JsonObject d = new JsonObject();
                d.addProperty("show_url", str(s, "show_url"));
                d.addProperty("url", str(s, "url"));
                JsonObject out = new JsonObject();
                out.addProperty("rt_code", "200");
                out.add("data", d);
                return out;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("rt_code", "404");
        return out;
    }

    private Reply bmobQuery(String table, String where) {
        JsonObject conditions = new JsonObject();
        if (where != null && !where.trim().isEmpty()) {
            try {
                conditions = JsonParser.parseString(where).getAsJsonObject();
            } catch (RuntimeException e) {
                return new Reply(400, error("invalid where: " + where));
            }
        }
        JsonArray results = new JsonArray();
        JsonObject tables = data.has("bmob") && data.get("bmob").isJsonObject() ? data.getAsJsonObject("bmob") : new JsonObject();
        for (JsonObject row : objects(tables.get(table))) {
            boolean all = true;
            // Each where entry matches only when the field's text equals the wanted text. A Bmob
            // operator object such as {"$gt": 5} is compared as JSON text against the row's field
            // rather than applied. Bmob's limit, skip, order and count options are not read, so
            // every matching row comes back in data-file order.
            for (Map.Entry<String, JsonElement> c : conditions.entrySet()) {
                String want = text(c.getValue());
                if (want == null || !want.equals(text(row.get(c.getKey())))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                results.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return ok(out);
    }

    private Reply leanCloudObject(String className, String objectId) {
        JsonElement classes = data.get("leancloud");
        if (classes != null && classes.isJsonObject()) {
            JsonElement objects = classes.getAsJsonObject().get(className);
            if (objects != null && objects.isJsonObject()) {
                JsonElement found = objects.getAsJsonObject().get(objectId);
                if (found != null && found.isJsonObject()) {
                    return ok(found);
                }
            }
        }
        // LeanCloud's reply for a missing object also carries "code": 101 next to the error
        // message. Only the error text is sent here.
        return new Reply(404, error("Object not found."));
    }

    // ---- small helpers ----

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out;
    }

    /** The JSON objects of an array (a copy of the list; missing or other types give none). */
    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return str(o, key, "");
    }

    private static String str(JsonObject o, String key, String fallback) {
        String t = text(o.get(key));
        return t == null ? fallback : t;
    }

    /** A primitive as its string form, anything else as JSON text; null for missing or null. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return number(e).getAsNumber().longValue();
    }

    /** A number field kept as a JSON number; numeric strings are converted, anything else is 0. */
    private static JsonPrimitive number(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                return p;
            }
            String s = p.getAsString().trim();
            try {
                return new JsonPrimitive(s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s));
            } catch (NumberFormatException ignored) {
                // fall through to 0
            }
        }
        return new JsonPrimitive(0);
    }
}
