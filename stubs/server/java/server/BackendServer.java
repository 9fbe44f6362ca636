// Stand-in for the app's backend (and for its SMS gateway): a small HTTP server on 127.0.0.1 that
// serves the routes the app calls, working on data it holds in memory, loaded from its seed file
// (stubs/server/seed.json) every time it starts.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's HTTP routes on the loopback interface from JSON data held in memory, which
 * start() rebuilds from the seed files each time, so sign-ups, names, push tokens and contact
 * requests never outlive a restart. Each request is routed under the class lock, first against the
 * fixed sign-in paths and then against the routes the area classes register. Unlike a real SMS
 * gateway, it sends no message: sendOtp only prints the six-digit code to standard output, and
 * tests read it back through lastOtp.
 */
public class BackendServer {

    /** One contact_to_hp request as received: the JSON part's fields and the file parts. */
    public static class ContactRequest {
        public final String userId;
        public final String mobile;
        public final JsonObject request;
        public final List<UploadedFile> files;

        ContactRequest(String userId, String mobile, JsonObject request, List<UploadedFile> files) {
            this.userId = userId;
            this.mobile = mobile;
            this.request = request;
            this.files = Collections.unmodifiableList(files);
        }

        /** A field of the JSON part as text, or null when absent. */
        public String field(String key) {
            JsonElement e = request.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** One file part of a multipart request. */
    public static class UploadedFile {
        public final String partName;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        UploadedFile(String partName, String fileName, String contentType, byte[] bytes) {
            this.partName = partName;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private static HttpServer httpServer;
    private static ExecutorService executor;

    // In-memory state, loaded from the seed by start(); guarded by the class lock.
    static Map<String, JsonObject> schools;
    static Map<String, JsonObject> classes;
    static List<JsonObject> students;
    static Map<String, JsonObject> users;
    private static Map<String, String> legacyTokens;
    private static Map<String, String> tokens;
    private static Map<String, String> otps;
    private static Map<String, Set<String>> pushTokens;
    private static List<ContactRequest> contactRequests;
    private static int nextUserNo;
    static String baseUrl;

    /**
     * The areas beyond sign-in, each a class of its own in this package: install() registers its
     * routes and loads its part of the seed (stubs/server/seed/<area>.json) afresh.
     */
    private static void installModules() throws IOException {
        openRoute("GET", "/files/{name}", BackendServer::serveFile);
        Dashboard.install();
        Messages.install();
        Events.install();
        Consents.install();
        Albums.install();
        Fees.install();
        Helpline.install();
        SchoolRating.install();
        AppConfig.install();
        Assessments.install();
        OnlineClasses.install();
        DailyReports.install();
        DayCare.install();
        MealPlanner.install();
        Leaves.install();
        Cab.install();
        Uploads.install();
        ChildProfiles.install();
        ParentProfiles.install();
        OldGallery.install();
        OldForms.install();
        OldTimeline.install();
        OldServices.install();
        OldEvents.install();
        OldProfile.install();
    }

    /**
     * A part of the seed: stubs/server/seed/<area>.json. A string value "@today", "@today+3" or
     * "@today-2T10:30" (days from today, time of day) becomes that date-time, so that seed dates
     * stay near the day the server starts.
     */
    static JsonObject seedPart(String area) throws IOException {
        File f = new File(seedFile().getParentFile(), "seed/" + area + ".json");
        return resolveDates(JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolveDates(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@today")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("@today([+-]\\d+)?(?:T(\\d\\d):(\\d\\d))?").matcher(e.getAsString());
            if (m.matches()) {
                java.time.ZonedDateTime t = java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)))
                        .atTime(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)), m.group(3) == null ? 0 : Integer.parseInt(m.group(3)))
                        .atZone(java.time.ZoneId.systemDefault());
                return new com.google.gson.JsonPrimitive(t.format(ISO));
            }
        }
        return e;
    }

    /** The URL under which this server serves stubs/server/files/<name>. */
    static String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    private static Reply serveFile(Call call) {
        File f = new File(seedFile().getParentFile(), "files/" + call.vars.get("name"));
        if (!f.isFile() || f.getName().startsWith(".")) return error(404, call.path, "No file " + call.vars.get("name"));
        String name = f.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".pdf")
                ? "application/pdf" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        try {
            return Reply.bytes(type, Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Loads the seed afresh and listens on 127.0.0.1:port. A running server is stopped first. */
    public static synchronized void start(int port) throws IOException {
        stop();
        loadSeed();
        routes.clear();
        installModules();
        baseUrl = "http://127.0.0.1:" + port + "/";
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.start();
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
            executor = null;
        }
    }

    // ---- in-process access for tests ----

    /** The last OTP issued for this mobile number and not yet used, or null. */
    public static synchronized String lastOtp(String mobile) {
        return otps == null ? null : otps.get(mobile);
    }

    /** Every contact_to_hp request received since start, oldest first. */
    public static synchronized List<ContactRequest> contactRequests() {
        return new ArrayList<>(contactRequests);
    }

    /** The push tokens registered through update_user_device for the user with this mobile. */
    public static synchronized Set<String> pushTokens(String mobile) {
        JsonObject user = userByMobile(mobile);
        Set<String> set = user == null ? null : pushTokens.get(str(user, "id"));
        return set == null ? Collections.emptySet() : new LinkedHashSet<>(set);
    }

    /** A copy of the user summary of the user with this mobile, or null when there is none. */
    public static synchronized JsonObject user(String mobile) {
        JsonObject user = userByMobile(mobile);
        return user == null ? null : userSummary(user);
    }

    // ---- seed ----

    private static File seedFile() {
        String prop = System.getProperty("server.seed");
        if (prop != null) return new File(prop);
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) return f;
        try {
            // compiled classes sit in <project>/target/test-classes
            File dir = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, "stubs/server/seed.json");
                if (candidate.isFile()) return candidate;
            }
        } catch (Exception ignored) {
        }
        return f;
    }

    private static void loadSeed() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        schools = byId(seed.getAsJsonArray("schools"));
        classes = byId(seed.getAsJsonArray("classes"));
        students = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("students")) students.add(e.getAsJsonObject());
        users = byId(seed.getAsJsonArray("parents"));
        legacyTokens = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("legacy_tokens").entrySet())
            legacyTokens.put(e.getKey(), e.getValue().getAsString());
        tokens = new HashMap<>();
        otps = new HashMap<>();
        pushTokens = new HashMap<>();
        contactRequests = new ArrayList<>();
        nextUserNo = users.size() + 1;
    }

    private static Map<String, JsonObject> byId(JsonArray array) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : array) map.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        return map;
    }

    // ---- HTTP plumbing ----

    /** A reply: HTTP status and JSON body. */
    static class Reply {
        final int code;
        final JsonObject body;
        byte[] bytes;
        String contentType;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }

        /** A reply of raw bytes, such as a served file. */
        static Reply bytes(String contentType, byte[] bytes) {
            Reply r = new Reply(200, null);
            r.contentType = contentType;
            r.bytes = bytes;
            return r;
        }
    }

    /** A request as a module's route sees it: the signed-in user, the path's {variables}, the body. */
    static class Call {
        final HttpExchange ex;
        final String path;
        final byte[] body;
        final JsonObject user;
        final Map<String, String> vars;

        Call(HttpExchange ex, String path, byte[] body, JsonObject user, Map<String, String> vars) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            this.user = user;
            this.vars = vars;
        }

        JsonObject json() {
            return BackendServer.json(body);
        }

        Map<String, String> query() {
            return BackendServer.query(ex);
        }

        List<Part> parts() {
            return Part.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** The path's variables when the path matches this route's pattern, else null. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}"))
                    vars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                else if (!segments[i].equals(parts[i])) return null;
            }
            return vars;
        }
    }

    private static final List<Route> routes = new ArrayList<>();

    /** Adds a route that needs a signed-in user; {name} segments of the pattern match any one segment. */
    static void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** Adds a route open to callers without a token. */
    static void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (BackendServer.class) {
                reply = route(ex, method, path, body);
            }
        } catch (BadRequest e) {
            reply = error(400, path, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, path, String.valueOf(e));
        }
        System.out.println("[backend] " + method + " " + ex.getRequestURI() + " -> " + reply.code);
        byte[] out = reply.bytes != null ? reply.bytes : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Reply route(HttpExchange ex, String method, String path, byte[] body) {
        String want;
        switch (path) {
            case "/hp-user/user/sendOTP": want = "POST"; break;
            case "/hp-user/user/verifyOTPAndLogin": want = "POST"; break;
            case "/hp-user/auth/refresh": want = "GET"; break;
            case "/hp-user/auth/convertOldDotNetToken": want = "GET"; break;
            case "/hp-user/student/fetch_suggestions": want = "GET"; break;
            case "/hp-user/user/update_parent_details": want = "PUT"; break;
            case "/hp-user/user/update_user_device": want = "POST"; break;
            case "/hp-user/student/contact_to_hp": want = "POST"; break;
            default: return moduleRoute(ex, method, path, body);
        }
        if (!want.equals(method)) return error(405, path, "Request method '" + method + "' not supported");

        // the routes open to callers without a token
        if (path.equals("/hp-user/user/sendOTP")) return sendOtp(path, json(body));
        if (path.equals("/hp-user/user/verifyOTPAndLogin")) return verifyOtpAndLogin(path, json(body));
        if (path.equals("/hp-user/auth/convertOldDotNetToken")) return convertOldToken(ex, path);

        JsonObject user = authorisedUser(ex);
        if (user == null) return error(401, path, "Full authentication is required to access this resource");
        switch (path) {
            case "/hp-user/auth/refresh":
                return new Reply(200, loginToken(user));
            case "/hp-user/student/fetch_suggestions":
                return fetchSuggestions(user, query(ex).get("phone_number"));
            case "/hp-user/user/update_parent_details":
                return updateParentDetails(user, json(body));
            case "/hp-user/user/update_user_device":
                return updateUserDevice(user, json(body));
            default:
                return contactToHp(ex, user, body);
        }
    }

    private static Reply moduleRoute(HttpExchange ex, String method, String path, byte[] body) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> vars = r.match(path);
            if (vars == null) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            JsonObject user = authorisedUser(ex);
            if (user == null && !r.open) return error(401, path, "Full authentication is required to access this resource");
            return r.handler.handle(new Call(ex, path, body, user, vars));
        }
        if (pathKnown) return error(405, path, "Request method '" + method + "' not supported");
        return error(404, path, "No handler for " + path);
    }

    // ---- handlers ----

    private static Reply sendOtp(String path, JsonObject req) {
        String mobile = str(req, "mobile");
        if (mobile == null || !mobile.trim().matches("\\d{6,15}"))
            return error(400, path, "A valid mobile number is required");
        mobile = mobile.trim();
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        otps.put(mobile, otp);
        System.out.println("[backend] SMS to " + mobile + " (" + str(req, "countryCode") + "): your OTP is " + otp);
        JsonObject user = userByMobile(mobile);
        JsonObject out = status("SUCCESS");
        out.addProperty("is_registered", isRegistered(user));
        return new Reply(200, out);
    }

    private static Reply verifyOtpAndLogin(String path, JsonObject req) {
        String mobile = str(req, "mobile");
        String otp = str(req, "otp");
        mobile = mobile == null ? null : mobile.trim();
        String issued = mobile == null ? null : otps.get(mobile);
        if (issued == null || otp == null || !issued.equals(otp.trim()))
            return error(401, path, "Incorrect Mobile/OTP combination");
        otps.remove(mobile);
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            // first login of this number: the parent user is created here, without a name yet
            user = new JsonObject();
            user.addProperty("id", "usr-" + nextUserNo++);
            user.add("name", null);
            user.addProperty("mobile", mobile);
            user.addProperty("country", str(req, "countryCode"));
            user.add("children", new JsonArray());
            users.put(str(user, "id"), user);
        }
        return new Reply(200, loginToken(user));
    }

    private static Reply convertOldToken(HttpExchange ex, String path) {
        for (String value : authValues(ex)) {
            String userId = legacyTokens.get(value);
            if (userId != null && users.containsKey(userId)) return new Reply(200, loginToken(users.get(userId)));
        }
        return error(401, path, "Invalid legacy token");
    }

    private static Reply fetchSuggestions(JsonObject user, String phone) {
        if (phone == null || phone.isEmpty()) phone = str(user, "mobile");
        String name = null;
        JsonObject known = userByMobile(phone);
        if (known != null) name = str(known, "name");
        for (JsonObject s : students) {
            if (name != null) break;
            if (phone.equals(str(s, "father_contact_number"))) name = str(s, "father_name");
            else if (phone.equals(str(s, "mother_contact_number"))) name = str(s, "mother_name");
        }
        JsonObject out = status("SUCCESS");
        out.addProperty("name", name);
        return new Reply(200, out);
    }

    private static Reply updateParentDetails(JsonObject user, JsonObject req) {
        String name = str(req, "name");
        if (name == null || name.trim().isEmpty()) return failed("name", "Name is required");
        user.addProperty("name", name.trim());
        JsonObject out = status("SUCCESS");
        out.addProperty("name", name.trim());
        out.addProperty("is_registered", true);
        return new Reply(200, out);
    }

    private static Reply updateUserDevice(JsonObject user, JsonObject req) {
        String pushToken = str(req, "push_token");
        if (pushToken == null || pushToken.isEmpty()) return failed("push_token", "Push token is required");
        Set<String> set = pushTokens.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>());
        if (req.has("is_deleted") && req.get("is_deleted").getAsBoolean()) set.remove(pushToken);
        else set.add(pushToken);
        return new Reply(200, status("SUCCESS"));
    }

    private static Reply contactToHp(HttpExchange ex, JsonObject user, byte[] body) {
        JsonObject request = null;
        List<UploadedFile> files = new ArrayList<>();
        for (Part part : Part.parse(ex.getRequestHeaders().getFirst("Content-Type"), body)) {
            if (part.fileName != null)
                files.add(new UploadedFile(part.name, part.fileName, part.contentType, part.bytes));
            else if ("contactToHPMessageRequest".equals(part.name))
                request = json(part.bytes);
        }
        if (request == null) throw new BadRequest("Required part 'contactToHPMessageRequest' is not present.");
        String[][] required = {
                {"student_name", "Please enter child's name."},
                {"school_name", "Please enter child's school name."},
                {"class_name", "Please enter child's class name."}};
        for (String[] r : required) {
            String v = str(request, r[0]);
            if (v == null || v.trim().isEmpty()) return failed(r[0], r[1]);
        }
        contactRequests.add(new ContactRequest(str(user, "id"), str(user, "mobile"), request, files));
        System.out.println("[backend] contact request from " + str(user, "mobile") + ": " + request + " with " + files.size() + " file(s)");
        return new Reply(200, status("SUCCESS"));
    }

    // ---- model building ----

    private static boolean isRegistered(JsonObject user) {
        String name = user == null ? null : str(user, "name");
        return name != null && !name.trim().isEmpty();
    }

    static JsonObject userByMobile(String mobile) {
        if (mobile == null) return null;
        for (JsonObject u : users.values()) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    static JsonObject userSummary(JsonObject user) {
        JsonObject s = user.deepCopy();
        s.addProperty("user_name", str(user, "mobile"));
        s.addProperty("user_type_id", "PARENT");
        JsonArray roles = new JsonArray();
        roles.add("PARENT");
        s.add("roles", roles);
        s.addProperty("mobile_number_verified", true);
        if (!s.has("children")) s.add("children", new JsonArray());
        return s;
    }

    /** The student with this id among the user's students (as studentsOf gives them), or null. */
    static JsonObject studentOf(JsonObject user, String studentId) {
        for (JsonElement e : studentsOf(user))
            if (e.getAsJsonObject().get("id").getAsString().equals(studentId)) return e.getAsJsonObject();
        return null;
    }

    /** The students whose father's or mother's number is the user's mobile, with school and class filled in. */
    static JsonArray studentsOf(JsonObject user) {
        String mobile = str(user, "mobile");
        JsonArray list = new JsonArray();
        for (JsonObject s : students) {
            if (!mobile.equals(str(s, "father_contact_number")) && !mobile.equals(str(s, "mother_contact_number"))) continue;
            JsonObject copy = s.deepCopy();
            JsonObject school = schools.get(str(s, "school_id"));
            if (school != null) {
                copy.addProperty("school_name", str(school, "name"));
                copy.addProperty("school_image", str(school, "image"));
            }
            JsonObject cls = classes.get(str(s, "class_id"));
            if (cls != null) {
                copy.addProperty("class_name", str(cls, "name"));
                copy.addProperty("session_id", str(cls, "session_id"));
                copy.addProperty("session_name", str(cls, "session_name"));
            }
            list.add(copy);
        }
        return list;
    }

    /** A LoginToken with a freshly issued token; earlier tokens of the user stay valid. */
    private static JsonObject loginToken(JsonObject user) {
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        StringBuilder token = new StringBuilder("tk-");
        for (byte b : raw) token.append(String.format("%02x", b));
        tokens.put(token.toString(), str(user, "id"));
        JsonObject out = status("SUCCESS");
        out.addProperty("token", token.toString());
        out.add("user_summary", userSummary(user));
        out.add("students_list", studentsOf(user));
        out.addProperty("is_registered", isRegistered(user));
        out.addProperty("last_token_refresh_time", now());
        return out;
    }

    // ---- helpers ----

    /** The Authorization header values, each without a "Bearer " prefix. */
    private static List<String> authValues(HttpExchange ex) {
        List<String> values = new ArrayList<>();
        List<String> headers = ex.getRequestHeaders().get("Authorization");
        if (headers != null) {
            for (String h : headers) {
                h = h.trim();
                if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
                values.add(h);
            }
        }
        return values;
    }

    /** The user of the first Authorization value that is a token this server issued, or null. */
    private static JsonObject authorisedUser(HttpExchange ex) {
        for (String value : authValues(ex)) {
            String userId = tokens.get(value);
            if (userId != null && users.containsKey(userId)) return users.get(userId);
        }
        return null;
    }

    static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    static Reply failed(String field, String message) {
        JsonObject o = status("FAILED");
        JsonObject map = new JsonObject();
        map.addProperty(field, message);
        o.add("field_error_message_map", map);
        return new Reply(200, o);
    }

    /** A Spring Boot style error body, which the app reads as BaseErrorResponse. */
    static Reply error(int code, String path, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", now());
        o.addProperty("status", code);
        o.addProperty("error", code == 400 ? "Bad Request" : code == 401 ? "Unauthorized" : code == 404 ? "Not Found"
                : code == 405 ? "Method Not Allowed" : "Internal Server Error");
        o.addProperty("message", message);
        o.addProperty("path", path);
        return new Reply(code, o);
    }

    static String now() {
        return OffsetDateTime.now().format(ISO);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    static JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new BadRequest("A JSON object body is required");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof BadRequest) throw e;
            throw new BadRequest("Malformed JSON body");
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        return fields(ex.getRequestURI().getRawQuery());
    }

    /** The fields of a URL-encoded query or form body ("a=1&b=2"). */
    static Map<String, String> fields(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * One page of a list, as the app's CollectionResponse reads it: `page_no` from 1, `page_size`
     * items (this default when the request has none), and `numFound` the whole count.
     */
    static Reply page(Iterable<? extends JsonElement> items, JsonObject req, int defaultSize) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : items) all.add(e);
        int pageNo = req.has("page_no") && !req.get("page_no").isJsonNull() ? req.get("page_no").getAsInt() : 1;
        int size = req.has("page_size") && !req.get("page_size").isJsonNull() ? req.get("page_size").getAsInt() : defaultSize;
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * size); i < Math.min(all.size(), pageNo * size); i++) data.add(all.get(i));
        JsonObject o = status("SUCCESS");
        o.add("data", data);
        o.addProperty("page_no", pageNo);
        o.addProperty("page_size", size);
        o.addProperty("numFound", all.size());
        return new Reply(200, o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> parts = new ArrayList<>();
            String boundary = null;
            if (contentType != null) {
                for (String param : contentType.split(";")) {
                    param = param.trim();
                    if (param.regionMatches(true, 0, "boundary=", 0, 9)) boundary = param.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) throw new BadRequest("A multipart/form-data body is required");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            if (pos < 0) throw new BadRequest("Malformed multipart body");
            pos += delimiter.length;
            while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                pos += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                int end = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
                if (end < 0) throw new BadRequest("Malformed multipart body");
                Part part = new Part();
                for (String line : new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String key = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (key.equalsIgnoreCase("Content-Type")) part.contentType = value;
                    if (key.equalsIgnoreCase("Content-Disposition")) {
                        part.name = dispositionParam(value, "name");
                        part.fileName = dispositionParam(value, "filename");
                    }
                }
                part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
                parts.add(part);
                pos = end + next.length;
            }
            return parts;
        }

        private static String dispositionParam(String disposition, String key) {
            for (String param : disposition.split(";")) {
                param = param.trim();
                if (param.startsWith(key + "=")) {
                    String v = param.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
