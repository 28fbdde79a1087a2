// Stand-in for the app's backend (com.talrivex.huasheng): a small in-memory HTTP server for development and tests, not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Serves every endpoint of the app's APIService from one in-memory JSON state seeded from seed.json.
 * This file holds the HTTP plumbing, shared helpers, accounts/auth and config endpoints; the other
 * areas live in Health (home, plans, nutrition), Shop (doctors, consultations, orders, VIP, wallet)
 * and Social (circle, comments, follows, messages).
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String APK = "download/app.apk";

    interface Handler { Object handle(Req r); }

    record Route(boolean open, Handler handler) { }

    /** An answer with a non-200 code; sent as {"code":code,"msg":message,"data":null} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** One API call: parameters come from the query string first, then from the JSON body. */
    static final class Req {
        Map<String, String> query = new HashMap<>();
        JsonElement raw = JsonNull.INSTANCE;
        JsonObject body = new JsonObject();
        String host, token, pathParam;
        JsonObject user;

        String p(String key) { return query.containsKey(key) ? query.get(key) : str(body, key); }
        long n(String key, long def) { return num(p(key), key, def); }
        String id(String key) { String v = p(key); return v == null ? null : v.trim().replaceAll("\\.0+$", ""); }
        String uid() { return str(user, "id"); }
    }

    final JsonObject state;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;

    StubServer(JsonObject seed) {
        state = seed;
        for (JsonElement u : arr("users")) fill(u.getAsJsonObject(), obj("userExtensionDto", state.getAsJsonObject("newUser").get("userExtensionDto")));
        if (!state.has("nextId")) state.addProperty("nextId", 10000);
        accountRoutes();
        Health.routes(this);
        Shop.routes(this);
        Social.routes(this);
    }

    // ------------------------------------------------------------------ lifecycle and test hooks

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(loadSeed());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::exchange);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub server on port " + port, e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server (stand-in backend, not the real server) running at " + s.url());
    }

    /** The last SMS code issued to phone, or null. */
    public synchronized String codeFor(String phone) {
        JsonObject c = map("smsCodes").getAsJsonObject(phone);
        return c == null ? null : str(c, "code");
    }

    /** Logs the phone's user in directly (creating the user if new) and returns a fresh token. */
    public synchronized String tokenFor(String phone) { return issueToken(userByPhone(phone, true)); }

    /** Marks an order paid, as the payment provider's callback would, and applies its effect. */
    public synchronized void markOrderPaid(String orderId) {
        JsonObject o = byId("orders", "orderId", orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        Shop.paid(this, o);
    }

    /** A copy of one state collection (users, articles, orders, asks, withdrawals, ...), or null. */
    public synchronized JsonElement query(String collection) {
        JsonElement e = state.get(collection);
        return e == null ? null : e.deepCopy();
    }

    static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String p : new String[] {"stubs/server/stubserver/seed.json", "stubserver/seed.json", "seed.json"}) {
            if (Files.isRegularFile(Path.of(p))) return JsonParser.parseString(Files.readString(Path.of(p))).getAsJsonObject();
        }
        throw new IOException("seed.json not found on the class path (stubserver/seed.json) nor in stubs/server/stubserver/");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    void open(String verb, String path, Handler h) { routes.put(verb + " " + path, new Route(true, h)); }

    void on(String verb, String path, Handler h) { routes.put(verb + " " + path, new Route(false, h)); }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String verb = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String rel = (uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" : "")
                    + uri.getRawPath().replaceFirst("^/+", "");
            byte[] in = ex.getRequestBody().readAllBytes();
            Req r = new Req();
            Route route = routes.get(verb + " " + rel);
            int slash = rel.lastIndexOf('/');
            if (route == null && slash > 0) {
                route = routes.get(verb + " " + rel.substring(0, slash + 1) + "{}");
                r.pathParam = URLDecoder.decode(rel.substring(slash + 1), StandardCharsets.UTF_8);
            }
            if (route != null) {
                JsonObject answer = call(route, r, ex, in);
                System.out.println(verb + " /" + rel + " -> " + answer.get("code") + " " + str(answer, "msg"));
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (verb.equals("GET") && rel.equals(APK)) {
                send(ex, 200, "application/vnd.android.package-archive", apkBytes());
            } else {
                files(verb, URLDecoder.decode(rel, StandardCharsets.UTF_8), ex, in);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private JsonObject call(Route route, Req r, HttpExchange ex, byte[] in) {
        try {
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    r.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    r.raw = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw fail(400, "Request body is not valid JSON");
                }
                if (r.raw.isJsonObject()) r.body = r.raw.getAsJsonObject();
            }
            r.host = ex.getRequestHeaders().getFirst("Host");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
            synchronized (this) {
                String uid = r.token == null ? null : str(map("tokens"), r.token);
                r.user = uid == null ? null : user(uid);
                if (!route.open() && r.user == null) throw fail(401, "Please log in");
                return envelope(200, "success", GSON.toJsonTree(route.handler().handle(r)));
            }
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "Server error: " + e, JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) { return obj("code", code, "msg", msg, "data", data); }

    /** Object storage in the style of Ali OSS with path-style addressing: PUT stores, GET/HEAD reads. */
    private void files(String verb, String key, HttpExchange ex, byte[] in) throws IOException {
        byte[] data;
        synchronized (this) {
            if (verb.equals("PUT") && key.contains("/")) {
                files.put(key, in);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                fileTypes.put(key, type == null ? "application/octet-stream" : type);
                ex.getResponseHeaders().add("ETag", "\"" + md5(in) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(random.nextLong()));
                ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(in)));
                System.out.println("PUT /" + key + " stored " + in.length + " bytes");
                ex.sendResponseHeaders(200, -1);
                return;
            }
            data = files.get(key);
        }
        if (data != null && (verb.equals("GET") || verb.equals("HEAD"))) {
            ex.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
            if (verb.equals("HEAD")) {
                ex.getResponseHeaders().add("Content-Type", fileTypes.get(key));
                ex.sendResponseHeaders(200, -1);
            } else {
                send(ex, 200, fileTypes.get(key), data);
            }
            return;
        }
        boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + key));
        JsonObject answer = known ? envelope(405, "Method " + verb + " is not allowed here", JsonNull.INSTANCE)
                : envelope(404, "Not found: /" + key, JsonNull.INSTANCE);
        System.out.println(verb + " /" + key + " -> " + answer.get("code"));
        send(ex, known ? 200 : 404, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }

    /** Bytes served as the update APK: a zip-like header and a filler, enough to show download progress. */
    static byte[] apkBytes() {
        byte[] b = new byte[32 * 1024];
        byte[] head = "PK\u0003\u0004stub-apk: stand-in update package, not a real APK\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, b, 0, head.length);
        for (int i = head.length; i < b.length; i++) b[i] = (byte) ('a' + i % 26);
        return b;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/XZ (ECMA-182, reflected), the checksum OSS reports in x-oss-hash-crc64ecma. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte x : data) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    // ------------------------------------------------------------------ JSON and state helpers

    static ApiError fail(int code, String msg) { return new ApiError(code, msg); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies into target every key of defaults that target lacks (one level, objects merged recursively). */
    static void fill(JsonObject target, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            JsonElement have = target.get(e.getKey());
            if (have == null || have.isJsonNull()) target.add(e.getKey(), e.getValue().deepCopy());
            else if (have.isJsonObject() && e.getValue().isJsonObject()) fill(have.getAsJsonObject(), e.getValue().getAsJsonObject());
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) { String v = str(o, key); return v == null ? def : v; }

    static long num(String v, String name, long def) {
        if (v == null || v.isBlank()) return def;
        return dec(v, name).longValue();
    }

    static BigDecimal dec(String v, String name) {
        try {
            return new BigDecimal(need(v, "Missing number: " + name));
        } catch (NumberFormatException e) {
            throw fail(400, "Field '" + name + "' must be a number");
        }
    }

    static long num(JsonObject o, String key, long def) { return num(str(o, key), key, def); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String need(String v, String msg) {
        if (blank(v)) throw fail(400, msg);
        return v.trim();
    }

    static LocalDate date(String v, String field) {
        try {
            return LocalDate.parse(need(v, "Missing date: " + field));
        } catch (DateTimeParseException e) {
            throw fail(400, "Invalid date for " + field + ": expected yyyy-MM-dd");
        }
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDate.now().toString(); }

    /** "刚刚", "5分钟前", ... as the app shows post and comment times. */
    static String ago(String time) {
        try {
            long m = Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now()).toMinutes();
            return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 10080 ? m / 1440 + "天前" : time.substring(0, 10);
        } catch (RuntimeException e) {
            return time == null ? "" : time;
        }
    }

    long nextId() {
        long id = state.get("nextId").getAsLong();
        state.addProperty("nextId", id + 1);
        return id;
    }

    JsonArray arr(String name) {
        JsonElement e = state.get(name);
        if (e == null || !e.isJsonArray()) state.add(name, e = new JsonArray());
        return e.getAsJsonArray();
    }

    JsonObject map(String name) {
        JsonElement e = state.get(name);
        if (e == null || !e.isJsonObject()) state.add(name, e = new JsonObject());
        return e.getAsJsonObject();
    }

    /** The per-user object kept in map collection name (created empty on first use). */
    JsonObject mine(String name, String uid) {
        JsonObject m = map(name);
        if (!m.has(uid)) m.add(uid, new JsonObject());
        return m.getAsJsonObject(uid);
    }

    static Stream<JsonObject> each(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    Stream<JsonObject> all(String name) { return each(arr(name)); }

    JsonObject byId(String coll, String key, String value) {
        return value == null ? null : all(coll).filter(o -> value.equals(str(o, key))).findFirst().orElse(null);
    }

    JsonObject byId(String coll, String id) { return byId(coll, "id", id); }

    JsonObject need(String coll, String id, String what) {
        JsonObject o = byId(coll, id);
        if (o == null) throw fail(404, what + " not found");
        return o;
    }

    JsonObject add(String coll, JsonObject o) {
        arr(coll).add(o);
        return o;
    }

    int removeIf(String coll, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = arr(coll).iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    static int pageIndex(Req r) {
        for (String k : new String[] {"pageIndex", "pageNum", "current", "page"}) if (r.p(k) != null) return (int) Math.max(1, r.n(k, 1));
        return 1;
    }

    static int pageSize(Req r, int def) {
        for (String k : new String[] {"pageSize", "size"}) if (r.p(k) != null) return (int) Math.max(1, r.n(k, def));
        return def;
    }

    static <T> List<T> slice(List<T> list, Req r, int defSize) {
        int size = pageSize(r, defSize), from = Math.min(list.size(), (pageIndex(r) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** BasePageBean: the app reads only records; the rest is there for completeness. */
    static JsonObject pageBean(List<JsonObject> list, Req r, int defSize) {
        int size = pageSize(r, defSize);
        return obj("records", slice(list, r, defSize), "total", list.size(), "size", size, "current", pageIndex(r),
                "pages", (list.size() + size - 1) / size);
    }

    JsonObject setting(String code) {
        JsonArray a = map("settings").getAsJsonArray(code);
        return a == null || a.isEmpty() ? null : a.get(0).getAsJsonObject();
    }

    // ------------------------------------------------------------------ users

    JsonObject user(String id) { return byId("users", id); }

    JsonObject dto(JsonObject u) {
        if (!u.has("userExtensionDto") || !u.get("userExtensionDto").isJsonObject()) u.add("userExtensionDto", new JsonObject());
        return u.getAsJsonObject("userExtensionDto");
    }

    /** Name shown for a user: the nickname, else "用户" and the phone's last four digits. */
    static String name(JsonObject u) {
        if (u == null) return "已注销用户";
        String n = str(u, "nickname", ""), phone = str(u, "phone", "");
        return !n.isBlank() ? n : "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    boolean vip(String uid) {
        JsonObject v = map("vips").getAsJsonObject(uid);
        return v != null && str(v, "validTime", "").compareTo(today()) >= 0;
    }

    /** The UserBean the app reads: the stored user with isVip brought up to date. */
    JsonObject userView(JsonObject u) {
        dto(u).addProperty("isVip", vip(str(u, "id")) ? 1 : 0);
        return u.deepCopy();
    }

    JsonObject userByPhone(String phone, boolean create) {
        JsonObject u = byId("users", "phone", phone);
        if (u != null || !create) return u;
        u = state.getAsJsonObject("newUser").deepCopy();
        u.addProperty("id", String.valueOf(nextId()));
        u.addProperty("phone", phone);
        u.addProperty("createTime", now());
        add("users", u);
        for (JsonElement t : arr("notificationTemplates")) {
            JsonObject n = t.getAsJsonObject().deepCopy();
            n.addProperty("id", nextId());
            n.addProperty("userId", str(u, "id"));
            n.addProperty("isNew", 1);
            n.addProperty("createTime", now());
            add("notifications", n);
        }
        return u;
    }

    String issueToken(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        map("tokens").addProperty(token, str(u, "id"));
        return token;
    }

    static String phone(String p) {
        if (p == null || !p.trim().matches("1\\d{10}")) throw fail(400, "Please enter a valid 11-digit phone number");
        return p.trim();
    }

    /** Checks a code issued by getVerifyCode to phone; a code works once. */
    void useCode(String phone, String code) {
        JsonObject c = map("smsCodes").getAsJsonObject(phone);
        need(code, "Please enter the verification code");
        if (c == null || !code.trim().equals(str(c, "code")) || c.get("used").getAsBoolean()) {
            throw fail(400, "Wrong or expired verification code");
        }
        c.addProperty("used", true);
    }

    static String first(Req r, String... keys) {
        for (String k : keys) if (!blank(r.p(k))) return r.p(k);
        return null;
    }

    private void accountRoutes() {
        open("GET", "ph-health-config/sms/getVerifyCode", r -> {
            String phone = phone(r.p("phone")), code = String.format("%06d", random.nextInt(1_000_000));
            map("smsCodes").add(phone, obj("code", code, "used", false, "time", now()));
            System.out.println("SMS code for " + phone + ": " + code);
            return "SMS code sent";
        });
        open("POST", "ph-user-boot/user/login", r -> {
            String phone = phone(first(r, "phone", "mobile", "phoneNumber", "account", "username"));
            useCode(phone, first(r, "code", "verifyCode", "smsCode", "verificationCode"));
            JsonObject u = userByPhone(phone, true);
            return obj("userId", str(u, "id"), "accessToken", issueToken(u), "tokenType", "Bearer");
        });
        on("GET", "ph-health-client/client/userInfo/getUserInfo", r -> userView(r.user));
        on("POST", "ph-user-boot/user/updateUserExtendInfo", r -> {
            String nick = r.p("nickname");
            if (nick != null && nick.replaceAll("\\s", "").length() > 20) throw fail(400, "Nickname must be at most 20 characters");
            if (r.p("introduce") != null && r.p("introduce").length() > 100) throw fail(400, "Introduction must be at most 100 characters");
            for (String k : new String[] {"picUrl", "nickname", "introduce", "province", "city"}) {
                if (r.p(k) != null) r.user.addProperty(k, k.equals("nickname") ? nick.replaceAll("\\s", "") : r.p(k));
            }
            return "Saved";
        });
        on("POST", "ph-health-config/sms/verify", r -> {
            String phone = phone(first(r, "phone", "mobile", "oldPhone"));
            if (!phone.equals(str(r.user, "phone"))) throw fail(400, "This is not the phone number bound to your account");
            useCode(phone, first(r, "code", "verifyCode", "smsCode"));
            map("phoneChecks").addProperty(r.uid(), now());
            return "Verified";
        });
        on("POST", "ph-user-boot/user/mdfBindPhone", r -> {
            String phone = phone(first(r, "mobile", "phone"));
            JsonObject other = userByPhone(phone, false);
            if (other != null && other != r.user) throw fail(400, "This phone number is already bound to another account");
            if (!map("phoneChecks").has(r.uid())) throw fail(400, "Please verify the current phone number first");
            useCode(phone, r.p("code"));
            map("phoneChecks").remove(r.uid());
            r.user.addProperty("phone", phone);
            return "Phone number updated";
        });
        on("POST", "ph-user-boot/user/binding", r -> {
            String code = need(r.p("code"), "Authorization code is missing"), tail = code.substring(Math.max(0, code.length() - 4));
            long type = r.n("type", 0);
            if (type == 1) {
                dto(r.user).addProperty("alipayUserId", "2088" + Math.abs(code.hashCode()));
                dto(r.user).addProperty("alipayNickname", "支付宝用户" + tail);
            } else if (type == 2) {
                dto(r.user).addProperty("wxOpenid", "o" + md5(code.getBytes(StandardCharsets.UTF_8)).substring(0, 27));
                dto(r.user).addProperty("wxNickname", "微信用户" + tail);
            } else {
                throw fail(400, "Unknown account type: use 1 for Alipay or 2 for WeChat");
            }
            return "Account bound";
        });
        on("GET", "ph-user-boot/user/logOut", r -> {
            map("tokens").remove(r.token);
            return "Logged out";
        });
        on("GET", "ph-user-boot/user/applyLogOff", r -> {
            if (all("logOffRequests").noneMatch(o -> r.uid().equals(str(o, "userId")))) {
                add("logOffRequests", obj("id", nextId(), "userId", r.uid(), "phone", str(r.user, "phone"), "time", now(), "status", "pending"));
            }
            return "Account deletion request submitted";
        });
        on("POST", "ph-health-client/client/user-pregnant/warehousing", this::saveIdentity);
        open("GET", "ph-health-config/config/code/list", r -> {
            JsonObject out = new JsonObject(), settings = map("settings");
            for (String k : blank(r.p("keys")) ? settings.keySet().toArray(new String[0]) : r.p("keys").split(",")) {
                if (settings.has(k.trim())) out.add(k.trim(), settings.get(k.trim()).deepCopy());
            }
            return out;
        });
        on("GET", "ph-health-config/config/getVideoBgSound", r -> {
            JsonObject s = blank(r.p("type")) ? null : setting(r.p("type"));
            if (s == null) throw fail(404, "Unknown background sound type: " + r.p("type"));
            return str(s, "codeVal");
        });
        open("GET", "ph-health-client/client/app/version/getVersion", r -> all("versions")
                .filter(v -> blank(r.p("type")) || r.p("type").equals(str(v, "type")))
                .filter(v -> blank(r.p("client")) || r.p("client").equals(str(v, "client")))
                .map(v -> {
                    JsonObject o = v.deepCopy();
                    String url = str(o, "downloadUrl", "");
                    if (url.startsWith("/")) o.addProperty("downloadUrl", "http://" + (r.host == null ? "127.0.0.1" : r.host) + url);
                    return o;
                }).toList());
        on("GET", "ph-health-config/helpFeedback/list", r -> arr("help").deepCopy());
        on("POST", "ph-health-config/helpFeedback/save", r -> {
            String q = need(r.p("question"), "Question must not be empty");
            if (q.length() > 200) throw fail(400, "Question must be at most 200 characters");
            return add("feedback", obj("id", nextId(), "userId", r.uid(), "question", q, "createTime", now())).get("id");
        });
    }

    /** Stores the chosen mode and its body data in the user's userExtensionDto. */
    private Object saveIdentity(Req r) {
        long mode = r.n("status", -1);
        if (mode < 0 || mode > 3) throw fail(400, "Please choose a mode (status 0 to 3)");
        JsonObject d = dto(r.user);
        LocalDate today = LocalDate.now();
        if (mode == 0 || mode == 3) {
            if (date(r.p("lastMensesDate"), "lastMensesDate").isAfter(today)) throw fail(400, "The last period start date cannot be after today");
            long cycle = r.n("mensesCycle", 28), duration = r.n("mensesDuration", 5);
            if (cycle < 15 || cycle > 99) throw fail(400, "Cycle length must be between 15 and 99 days");
            if (duration < 2 || duration > 14) throw fail(400, "Period length must be between 2 and 14 days");
            d.addProperty("lastMensesDate", r.p("lastMensesDate").trim());
            d.addProperty("mensesCycle", cycle);
            d.addProperty("mensesDuration", String.valueOf(duration));
        } else if (mode == 1) {
            date(r.p("dueChildBirthDate"), "dueChildBirthDate");
            d.addProperty("dueChildBirthDate", r.p("dueChildBirthDate").trim());
            if (!blank(r.p("height"))) d.addProperty("beforePregnantHeight", dec(r.p("height"), "height"));
            if (!blank(r.p("weight"))) d.addProperty("beforePregnantWeight", dec(r.p("weight"), "weight"));
        } else {
            if (date(r.p("babyBirthday"), "babyBirthday").isAfter(today)) throw fail(400, "The birthday cannot be after today");
            long feed = r.n("childFeedType", 12401);
            if (feed < 12401 || feed > 12403) throw fail(400, "Unknown feeding type");
            d.addProperty("babyBirthday", r.p("babyBirthday").trim());
            d.addProperty("childGender", r.n("childGender", 1));
            d.addProperty("childbirthMode", r.n("childbirthMode", 0));
            d.addProperty("fullMonthBirth", r.n("fullMonthBirth", 1));
            d.addProperty("childFeedType", feed);
        }
        JsonElement ext = r.body.get("userExtend");
        if (ext != null && ext.isJsonObject()) {
            // weight and bloodSugar are text in UserExtensionDto, the others numbers (never "")
            for (String k : new String[] {"weight", "bloodSugar"}) {
                String v = str(ext.getAsJsonObject(), k);
                if (v != null) d.addProperty(k, v);
            }
            for (String k : new String[] {"height", "systolicPressure", "diastolicPressure", "hipline", "waistline"}) {
                String v = str(ext.getAsJsonObject(), k);
                if (!blank(v)) d.addProperty(k, dec(v, k));
            }
        }
        d.addProperty("currentMode", mode);
        d.addProperty("currentModeName", str(map("modeNames"), String.valueOf(mode)));
        return "Saved";
    }
}
