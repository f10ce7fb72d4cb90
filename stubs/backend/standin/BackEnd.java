/*
 * Stand-in for the servers that can't be had here: the identity server (Ids), the
 * time-and-attendance API (this class), the device hub and the notification socket (Hub). One
 * HTTPS MockWebServer on localhost serves them all, from stubs/backend/seed.json kept in memory.
 * For tests and the start runner only; it does not use the app's classes.
 *
 *   /ids/...          identity server (OpenID Connect, see Ids)
 *   /RemoteAdmin/v1/  time-and-attendance API: Bearer token and SiteID header required
 *   /api/pubsub       device hub (SignalR negotiate + JSON hub protocol over WebSocket)
 *   /nc/tenant        notification socket (WebSocket, Bearer, ?sID=<site GUID>&topic=ta&topic=user-req)
 *
 * Timestamps on the wire are ISO-8601 UTC strings "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (read with or
 * without millis or zone, or as epoch millis). Lists come as {"totalCount": n, "items": [...]},
 * paged by the query parameters skip and take. Errors come as {"message": "..."}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackEnd {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern RELATIVE =
            Pattern.compile("@(?:([+-]?\\d+)(?: (\\d{1,2}):(\\d{2}))?|([+-]?\\d+)m)");
    private static final char[] PASSWORD = "standin".toCharArray();
    /** Kept so that the level set on it stays: MockWebServer logs every request at INFO. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static BackEnd instance;

    final MockWebServer server = new MockWebServer();
    final Ids ids = new Ids(this);
    final Hub hub = new Hub(this);
    /** https://localhost:PORT */
    final String base;
    /** seed.json as loaded, changed in place. */
    JsonObject seed;
    private long nextUid;
    /** Calls ("POST v1/TARecords") whose next answer is a server error. */
    private final List<String> failing = new ArrayList<>();
    private boolean held;

    /**
     * Starts the server once and points the app's four URLs at it.
     */
    public static synchronized BackEnd start() {
        if (instance == null) {
            LOG.setLevel(Level.WARNING);
            instance = new BackEnd();
        }
        return instance;
    }

    private BackEnd() {
        reset();
        try {
            server.useHttps(sslContext().getSocketFactory(), false);
            server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return BackEnd.this.dispatch(request);
                }
            });
            server.start(InetAddress.getByName("localhost"), 0);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stand-in failed to start", e);
        }
        base = "https://localhost:" + server.getPort();
        System.setProperty("tbs.api.url", base + "/RemoteAdmin/");
        System.setProperty("ids.api.url", base + "/ids/");
        System.setProperty("ns.ws.url", base + "/nc/tenant?sID=%s&topic=ta&topic=user-req");
        System.setProperty("dcc.ws.url", base + "/api/pubsub");
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        String path = System.getProperty("standin.keystore");
        if (path == null) {
            throw new IllegalStateException("system property standin.keystore is not set");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Reloads the seed; forgets every code and token, closes every socket, resets the token
     * lifetime, the server version and the failure switches.
     */
    public synchronized void reset() {
        hub.closeAll();
        ids.clear();
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/backend/seed.json", e);
        }
        resolveTimes(seed);
        nextUid = 10000;
        failing.clear();
        held = false;
        notifyAll();
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            site.add("records", new JsonArray());
            site.add("daysOff", new JsonObject());
            for (JsonObject report : objects(site.getAsJsonArray("reports"))) {
                complete(site, report);
            }
            JsonArray specs = site.getAsJsonArray("requests");
            site.add("requests", new JsonArray());
            for (JsonObject spec : objects(specs)) {
                seedRequest(site, spec);
            }
            refreshStatus(site);
        }
        hub.retainDevices();
    }

    // ---- back office, for tests and the start runner ----

    /**
     * Answers a pending request: approved revisions change the reports, approved vacation or sick
     * days become days off. Announced as UserRequestResponded. Returns the answered request.
     */
    public synchronized JsonObject answerRequest(long uid, boolean approve) {
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            JsonObject request = find(site.getAsJsonArray("requests"), "uid", uid);
            if (request != null) {
                if (isAnswered(request)) {
                    throw new IllegalStateException("request " + uid + " is already answered");
                }
                answer(site, request, approve);
                refreshStatus(site);
                JsonObject user = find(site.getAsJsonArray("users"), "uid", request.get("bas_ByUserUID").getAsLong());
                hub.notify(site, "user-req", "UserRequestResponded",
                        user == null ? null : str(user, "bas_UserID"), uid);
                return request.deepCopy();
            }
        }
        throw new IllegalArgumentException("no request " + uid);
    }

    /**
     * Clocks a user (uid or bas_UserID) on one of the site's terminals, now, as if stamped
     * elsewhere. Announced as RecordInserted. Returns the record.
     */
    public synchronized JsonObject insertRecordFromOtherDevice(String user, int context) {
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            for (JsonObject u : objects(site.getAsJsonArray("users"))) {
                if (user.equals(u.get("uid").getAsString()) || user.equals(str(u, "bas_UserID"))) {
                    JsonObject device = terminalOf(site, u.get("uid").getAsLong());
                    JsonObject record = new JsonObject();
                    record.addProperty("bas_Context", context);
                    record.addProperty("usr_UserID", str(u, "bas_UserID"));
                    if (device != null) {
                        record.addProperty("src_DeviceId", str(device, "bas_DeviceID"));
                        record.addProperty("src_DeviceName", str(device, "bas_Name"));
                    }
                    return insertRecord(site, record).deepCopy();
                }
            }
        }
        throw new IllegalArgumentException("no user " + user);
    }

    /**
     * Files a request of a user uid as a seed request is filed, from a spec in the seed's form
     * (kind, dates or report and data, answer; times as in the seed). Returns the request.
     */
    public synchronized JsonObject fileRequest(long userUid, String spec) {
        JsonObject o = object(spec);
        resolveTimes(o);
        o.addProperty("by", userUid);
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            if (find(site.getAsJsonArray("users"), "uid", userUid) != null) {
                seedRequest(site, o);
                refreshStatus(site);
                JsonArray requests = site.getAsJsonArray("requests");
                return requests.get(requests.size() - 1).deepCopy().getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no user " + userUid);
    }

    /** A device (bas_DeviceID) goes on- or offline; the hub tells its subscribers. */
    public synchronized void setDeviceOnline(String deviceId, boolean online) {
        JsonObject device = device(deviceId);
        device.addProperty("online", online);
        hub.publish("tbs/device/" + deviceId + "/server/info/isOnline", new JsonPrimitive(online), true, deviceId);
    }

    /** Lifetime of access tokens issued from now on (default 3600 s). */
    public void setAccessTokenLifetime(int seconds) {
        ids.setLifetime(seconds);
    }

    /** Every refresh token stops working. */
    public void revokeRefreshTokens() {
        ids.revokeRefreshTokens(null);
    }

    /** The text of GET /ids/vs, e.g. "1.9.0" (PKCE is then not checked). */
    public synchronized void setServerVersion(String version) {
        seed.addProperty("serverVersion", version);
    }

    /** Tokens for a seed user name, issued to the seed's first client as if it had signed in. */
    public JsonObject login(String userName) {
        return ids.login(userName);
    }

    /** How many notification sockets are open. */
    public synchronized int notificationSockets() {
        return hub.listeners.size();
    }

    public synchronized JsonArray records() {
        return all("records");
    }

    public synchronized JsonArray requests() {
        return all("requests");
    }

    private JsonArray all(String key) {
        JsonArray out = new JsonArray();
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            out.addAll(site.getAsJsonArray(key).deepCopy());
        }
        return out;
    }

    /**
     * The next call of the time-and-attendance API, e.g. "GET v1/Users", or of the identity
     * server, e.g. "POST ids/connect/token", fails with 500.
     */
    public synchronized void failNext(String call) {
        failing.add(call);
    }

    /** While held, the stand-in answers nothing: every call waits until it is let go. */
    public synchronized void hold(boolean held) {
        this.held = held;
        notifyAll();
    }

    // ---- HTTP ----

    private MockResponse dispatch(RecordedRequest request) {
        try {
            // MockWebServer keeps every request for takeRequest(); nobody takes them here.
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // drained
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        List<String> path = request.getRequestUrl().pathSegments();
        String body = request.getBody().readUtf8();
        String rest = String.join("/", path.subList(1, path.size()));
        synchronized (this) {
            try {
                while (held) {
                    wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                if (failing.remove(request.getMethod() + " " + String.join("/", path))) {
                    return json(500, message("internal server error"));
                }
                switch (path.get(0)) {
                    case "ids":
                        return ids.handle(request, rest, body);
                    case "RemoteAdmin":
                        return tbs(request, path.subList(1, path.size()), body);
                    case "api":
                        if (rest.equals("pubsub") || rest.equals("pubsub/negotiate")) {
                            return hub.handle(request, rest);
                        }
                        break;
                    case "nc":
                        if (rest.equals("tenant")) {
                            return hub.notifications(request);
                        }
                        break;
                    default:
                        break;
                }
                return json(404, message("no such endpoint"));
            } catch (Fail f) {
                return json(f.code, message(f.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return json(500, message(e.toString()));
            }
        }
    }

    private MockResponse tbs(RecordedRequest request, List<String> s, String body) {
        JsonObject account = ids.bearer(request.getHeader("Authorization"));
        if (account == null) {
            throw new Fail(401, "missing, unknown or expired access token");
        }
        String guid = request.getHeader("SiteID");
        if (guid == null || guid.isEmpty()) {
            throw new Fail(400, "SiteID header required");
        }
        JsonObject site = site(guid);
        if (site == null || ids.link(account, guid) == null) {
            throw new Fail(403, "no access to site " + guid);
        }
        if (s.size() < 2 || !s.get(0).equals("v1")) {
            throw new Fail(404, "no such endpoint");
        }
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        if (failing.remove(method + " " + String.join("/", s))) {
            throw new Fail(500, "internal server error");
        }
        String res = s.get(1);
        int n = s.size();
        String id = n > 2 ? s.get(2) : null;
        boolean get = method.equals("GET");
        if (res.equals("TAReports")) {
            if (n == 2 && get) {
                List<JsonObject> reports = filter(site.getAsJsonArray("reports"), "usr_UserID", url.queryParameter("userID"));
                reports.sort((x, y) -> Long.compare(millis(x.get("bas_Timestamp")), millis(y.get("bas_Timestamp"))));
                return json(200, page(reports, url));
            }
            if (n == 3 && get && id.equals("attendance")) {
                return json(200, page(new ArrayList<>(latest(site).values()), url));
            }
            if (n == 3 && get) {
                JsonObject report = find(site.getAsJsonArray("reports"), "uid", number(id));
                if (report == null) {
                    throw new Fail(404, "no report " + id);
                }
                return json(200, report);
            }
        } else if (res.equals("TARecords") && n == 2 && method.equals("POST")) {
            return json(201, insertRecord(site, object(body)));
        } else if (res.equals("TAConfig") && n == 2 && get) {
            return json(200, site.get("config"));
        } else if (res.equals("Users") && get) {
            if (n == 2) {
                return json(200, page(objects(site.getAsJsonArray("users")), url));
            }
            JsonObject user = find(site.getAsJsonArray("users"), "uid", number(id));
            if (user == null) {
                throw new Fail(404, "no user " + id);
            }
            if (n == 4 && s.get(3).equals("ta-daysoff")) {
                return json(200, page(objects(daysOf(site, id)), url));
            }
            if (n == 4 && s.get(3).equals("ta-config")) {
                JsonObject own = site.getAsJsonObject("userConfig").getAsJsonObject(id);
                JsonObject config = "true".equals(url.queryParameter("omitGlobalConfig"))
                        ? new JsonObject() : site.getAsJsonObject("config").deepCopy();
                if (own != null) {
                    for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                        config.add(e.getKey(), e.getValue());
                    }
                }
                return json(200, config);
            }
        } else if (res.equals("Places") && n == 2 && get) {
            return json(200, page(objects(site.getAsJsonArray("places")), url));
        } else if (res.equals("Devices") && n == 2 && get) {
            List<JsonObject> devices = new ArrayList<>();
            for (JsonObject device : objects(site.getAsJsonArray("devices"))) {
                JsonObject copy = device.deepCopy();
                // the hub tells these
                copy.remove("online");
                copy.remove("extensions");
                devices.add(copy);
            }
            return json(200, page(devices, url));
        } else if (res.equals("TAHolidays") && n == 3 && get) {
            JsonObject holidays = site.getAsJsonObject("holidays");
            if (!holidays.get("uid").getAsString().equals(id)) {
                throw new Fail(404, "no holidays " + id);
            }
            return json(200, holidays);
        } else if (res.equals("UserRequests")) {
            if (n == 2 && get) {
                List<JsonObject> list = filter(site.getAsJsonArray("requests"), "bas_ByUserUID",
                        url.queryParameter("byUserUID"));
                String type = url.queryParameter("type");
                boolean open = "true".equals(url.queryParameter("onlywithNoresponse"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : list) {
                    if ((type == null || type.equals(r.get("bas_Type").getAsString())) && !(open && isAnswered(r))) {
                        out.add(r);
                    }
                }
                return json(200, page(out, url));
            }
            if (n == 3 && method.equals("POST")) {
                return json(201, createRequest(site, id, object(body)));
            }
            if (n == 3 && method.equals("DELETE")) {
                JsonObject r = find(site.getAsJsonArray("requests"), "uid", number(id));
                if (r == null) {
                    throw new Fail(404, "no request " + id);
                }
                if (isAnswered(r)) {
                    throw new Fail(400, "request " + id + " is already answered");
                }
                site.getAsJsonArray("requests").remove(r);
                return new MockResponse().setResponseCode(204);
            }
        }
        throw new Fail(404, "no such endpoint");
    }

    // ---- time and attendance ----

    /**
     * Stores a TARecord (server-stamped when it has no bas_Timestamp) and its TAReport under the
     * same uid.
     */
    private JsonObject insertRecord(JsonObject site, JsonObject in) {
        int context = in.has("bas_Context") ? in.get("bas_Context").getAsInt() : 0;
        if (context < 100 || context > 299) {
            throw new Fail(400, "bas_Context must be 1xx (in) or 2xx (out)");
        }
        JsonObject user = userById(site, str(in, "usr_UserID"));
        long uid = nextUid++;
        JsonObject record = in.deepCopy();
        record.addProperty("uid", uid);
        record.addProperty("bas_Timestamp", fmt(in.has("bas_Timestamp")
                ? millis(in.get("bas_Timestamp")) : System.currentTimeMillis()));
        record.addProperty("usr_FirstName", str(user, "bas_FirstName"));
        record.addProperty("usr_LastName", str(user, "bas_LastName"));
        site.getAsJsonArray("records").add(record);

        JsonObject report = new JsonObject();
        for (String key : new String[] {"uid", "bas_Timestamp", "bas_Context", "usr_UserID", "usr_FirstName",
                "usr_LastName", "src_DeviceName", "dtl_GeoLocationString", "dtl_Description"}) {
            if (record.has(key)) {
                report.add(key, record.get(key));
            }
        }
        String device = str(record, "src_DeviceId");
        report.addProperty("src_DeviceID", device != null ? device : str(record, "src_DeviceID"));
        complete(site, report);
        site.getAsJsonArray("reports").add(report);
        refreshStatus(site);
        hub.notify(site, "ta", "RecordInserted", str(user, "bas_UserID"), uid);
        return record;
    }

    /** POST v1/UserRequests/{kind}: a pending request. */
    private JsonObject createRequest(JsonObject site, String kind, JsonObject body) {
        JsonObject user = find(site.getAsJsonArray("users"), "uid",
                body.has("bas_ByUserUID") ? body.get("bas_ByUserUID").getAsLong() : 0);
        if (user == null) {
            throw new Fail(400, "bas_ByUserUID is no user of this site");
        }
        JsonObject types = seed.getAsJsonObject("types");
        JsonElement data = body.get("dat_Data");
        JsonElement stamp = body.get("bas_Timestamp");
        if (stamp != null && !stamp.isJsonNull()) {
            body.addProperty("bas_Timestamp", fmt(millis(stamp)));
        }
        JsonObject request;
        switch (kind) {
            case "req-ta-vacations":
            case "req-ta-sickleave":
                if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
                    throw new Fail(400, "dat_Data must list the days");
                }
                List<Long> days = new ArrayList<>();
                for (JsonObject day : objects(data.getAsJsonArray())) {
                    days.add(millis(day.get("date")));
                }
                int type = body.has("bas_Type") ? body.get("bas_Type").getAsInt()
                        : types.get(kind.equals("req-ta-vacations") ? "vacation" : "sickleave").getAsInt();
                request = dayOffRequest(site, user, type, days);
                break;
            case "req-ta-report-insert":
            case "req-ta-report-update":
                if (data == null || !data.isJsonObject()) {
                    throw new Fail(400, "dat_Data must be the report");
                }
                request = revisionRequest(site, user, kind.endsWith("insert") ? "insert" : "update",
                        data.getAsJsonObject());
                break;
            case "req-ta-report-delete":
                if (data == null || !data.isJsonPrimitive()) {
                    throw new Fail(400, "dat_Data must be the report uid");
                }
                JsonObject target = new JsonObject();
                target.add("uid", data);
                request = revisionRequest(site, user, "delete", target);
                break;
            default:
                throw new Fail(404, "no such endpoint");
        }
        for (String key : new String[] {"bas_Timestamp", "src_DeviceID", "src_DeviceName", "bas_ToUserUID", "bas_Title"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                request.add(key, body.get(key));
            }
        }
        return request;
    }

    private JsonObject dayOffRequest(JsonObject site, JsonObject user, int type, List<Long> days) {
        JsonArray dates = new JsonArray();
        for (long day : days) {
            JsonObject date = new JsonObject();
            date.addProperty("date", fmt(day));
            dates.add(date);
        }
        JsonObject data = new JsonObject();
        data.add("taDaysOff", dates);
        boolean vacation = type == seed.getAsJsonObject("types").get("vacation").getAsInt();
        return newRequest(site, user, type, vacation ? "Vacation" : "Sick leave", data);
    }

    /**
     * kind insert/update: report = the TAReport as sent; delete: report = {"uid": target}. The
     * revision chain: a record uid > 0 is the root record, a report uid -R came from inserted
     * revision R (the root revision); an insert is its own root revision.
     */
    private JsonObject revisionRequest(JsonObject site, JsonObject user, String kind, JsonObject report) {
        JsonObject types = seed.getAsJsonObject("types");
        JsonObject target = null;
        if (!kind.equals("insert")) {
            JsonElement uid = report.get("uid");
            target = uid == null ? null : find(site.getAsJsonArray("reports"), "uid", uid.getAsLong());
            if (target == null) {
                throw new Fail(400, "no report " + uid + " to " + kind);
            }
        }
        long uid = nextUid;
        JsonObject revision = new JsonObject();
        long root = target == null ? 0 : target.get("uid").getAsLong();
        revision.addProperty("bas_UIDRootTARecord", Math.max(root, 0));
        revision.addProperty("bas_UIDRootTARevision", target == null ? uid : Math.max(-root, 0));
        revision.addProperty("bas_RevisionDate", fmt(System.currentTimeMillis()));
        revision.addProperty("bas_RevisionType", types.get(kind).getAsInt());
        JsonObject from = kind.equals("delete") ? target : report;
        if (!from.has("bas_Timestamp")) {
            throw new Fail(400, "the report needs bas_Timestamp");
        }
        revision.addProperty("bas_Timestamp", fmt(millis(from.get("bas_Timestamp"))));
        int context = from.has("bas_Context") ? from.get("bas_Context").getAsInt() : 0;
        if (context < 100 || context > 299) {
            throw new Fail(400, "bas_Context must be 1xx (in) or 2xx (out)");
        }
        revision.addProperty("bas_Context", context);
        JsonObject who = target != null ? target : report;
        String device = str(who, "src_DeviceID");
        revision.addProperty("src_DeviceID", device == null ? "" : device);
        JsonObject terminal = find(site.getAsJsonArray("devices"), "bas_DeviceID", device);
        revision.addProperty("src_DeviceName", who.has("src_DeviceName") || terminal == null
                ? str(who, "src_DeviceName") : str(terminal, "bas_Name"));
        JsonObject owner = target != null ? userById(site, str(target, "usr_UserID"))
                : report.has("usr_UserID") ? userById(site, str(report, "usr_UserID")) : user;
        revision.addProperty("usr_UserID", str(owner, "bas_UserID"));
        revision.addProperty("usr_FirstName", str(owner, "bas_FirstName"));
        revision.addProperty("usr_LastName", str(owner, "bas_LastName"));
        revision.addProperty("dtl_Description", str(from, "dtl_Description"));
        revision.addProperty("dtl_GeoLocationString", str(from, "dtl_GeoLocationString"));
        JsonObject data = new JsonObject();
        data.add("taDaysOff", new JsonArray());
        data.add("taRevision", revision);
        JsonObject request = newRequest(site, user, types.get("revision").getAsInt(), "Revision", data);
        hub.notify(site, "ta", "RevisionInserted", str(owner, "bas_UserID"), uid);
        return request;
    }

    private JsonObject newRequest(JsonObject site, JsonObject user, int type, String title, JsonObject data) {
        JsonObject request = new JsonObject();
        request.addProperty("uid", nextUid++);
        request.addProperty("bas_Type", type);
        request.addProperty("bas_Timestamp", fmt(System.currentTimeMillis()));
        request.addProperty("bas_Title", title);
        request.addProperty("bas_ByUserUID", user.get("uid").getAsLong());
        request.addProperty("bas_ToUserUID", 0);
        request.add("dat_Data", data);
        site.getAsJsonArray("requests").add(request);
        return request;
    }

    private void answer(JsonObject site, JsonObject request, boolean approve) {
        request.addProperty("rsp_State", approve ? 1 : 2);
        request.addProperty("rsp_Comment", approve ? "Approved" : "Rejected");
        if (!approve) {
            return;
        }
        JsonObject data = request.getAsJsonObject("dat_Data");
        JsonArray reports = site.getAsJsonArray("reports");
        if (data.has("taRevision")) {
            JsonObject revision = data.getAsJsonObject("taRevision");
            JsonObject types = seed.getAsJsonObject("types");
            int kind = revision.get("bas_RevisionType").getAsInt();
            long rootRecord = revision.get("bas_UIDRootTARecord").getAsLong();
            long key = rootRecord != 0 ? rootRecord : -revision.get("bas_UIDRootTARevision").getAsLong();
            JsonObject target = find(reports, "uid", key);
            if (kind == types.get("insert").getAsInt()) {
                target = new JsonObject();
                target.addProperty("uid", key);
                for (String k : new String[] {"usr_UserID", "usr_FirstName", "usr_LastName", "src_DeviceID",
                        "src_DeviceName"}) {
                    target.add(k, revision.get(k));
                }
                reports.add(target);
            } else if (kind == types.get("delete").getAsInt()) {
                reports.remove(target);
                return;
            }
            if (target != null) {
                for (String k : new String[] {"bas_Timestamp", "bas_Context", "dtl_Description", "dtl_GeoLocationString"}) {
                    target.remove(k);
                    if (revision.has(k)) {
                        target.add(k, revision.get(k));
                    }
                }
                target.addProperty("hasRevision", true);
                complete(site, target);
            }
        } else {
            JsonArray days = daysOf(site, request.get("bas_ByUserUID").getAsString());
            for (JsonObject date : objects(data.getAsJsonArray("taDaysOff"))) {
                JsonObject day = new JsonObject();
                day.add("type", request.get("bas_Type"));
                day.add("date", date.get("date"));
                day.add("info", request.get("bas_Title"));
                days.add(day);
            }
        }
    }

    private void seedRequest(JsonObject site, JsonObject spec) {
        JsonObject user = find(site.getAsJsonArray("users"), "uid", spec.get("by").getAsLong());
        String kind = str(spec, "kind");
        JsonObject request;
        if (kind.equals("vacation") || kind.equals("sickleave")) {
            List<Long> days = new ArrayList<>();
            for (JsonElement day : spec.getAsJsonArray("dates")) {
                days.add(millis(day));
            }
            request = dayOffRequest(site, user, seed.getAsJsonObject("types").get(kind).getAsInt(), days);
        } else {
            JsonObject report = new JsonObject();
            if (spec.has("report")) {
                report = find(site.getAsJsonArray("reports"), "uid", spec.get("report").getAsLong()).deepCopy();
            }
            if (spec.has("data")) {
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("data").entrySet()) {
                    report.add(e.getKey(), e.getValue());
                }
            }
            request = revisionRequest(site, user, kind, report);
        }
        if (spec.has("answer")) {
            answer(site, request, spec.get("answer").getAsBoolean());
        }
    }

    /** Fills what a stored report always carries. */
    private void complete(JsonObject site, JsonObject report) {
        long time = millis(report.get("bas_Timestamp"));
        report.addProperty("bas_Timestamp", fmt(time));
        report.addProperty("stringDate", DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                .withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(time)));
        JsonObject user = userById(site, str(report, "usr_UserID"));
        report.addProperty("usr_FirstName", str(user, "bas_FirstName"));
        report.addProperty("usr_LastName", str(user, "bas_LastName"));
        if (!report.has("src_DeviceID") || report.get("src_DeviceID").isJsonNull()) {
            report.addProperty("src_DeviceID", "");
        }
        JsonObject device = find(site.getAsJsonArray("devices"), "bas_DeviceID", str(report, "src_DeviceID"));
        if (device != null && str(report, "src_DeviceName") == null) {
            report.addProperty("src_DeviceName", str(device, "bas_Name"));
        }
        if (!report.has("hasRevision")) {
            report.addProperty("hasRevision", false);
        }
    }

    /** Each user's latest report, by bas_UserID. */
    private Map<String, JsonObject> latest(JsonObject site) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject report : objects(site.getAsJsonArray("reports"))) {
            JsonObject before = latest.get(str(report, "usr_UserID"));
            long t = millis(report.get("bas_Timestamp"));
            if (before == null || t > millis(before.get("bas_Timestamp"))
                    || t == millis(before.get("bas_Timestamp")) && report.get("uid").getAsLong() > before.get("uid").getAsLong()) {
                latest.put(str(report, "usr_UserID"), report);
            }
        }
        return latest;
    }

    private void refreshStatus(JsonObject site) {
        Map<String, JsonObject> latest = latest(site);
        for (JsonObject user : objects(site.getAsJsonArray("users"))) {
            JsonObject report = latest.get(str(user, "bas_UserID"));
            if (report != null) {
                user.add("att_Status", report.get("bas_Context"));
            }
        }
    }

    /** A terminal of a place the user belongs to, else the site's first. */
    private static JsonObject terminalOf(JsonObject site, long userUid) {
        JsonArray devices = site.getAsJsonArray("devices");
        for (JsonObject place : objects(site.getAsJsonArray("places"))) {
            if (place.getAsJsonArray("asg_UserUIDList").contains(new JsonPrimitive(userUid))) {
                for (JsonElement uid : place.getAsJsonArray("asg_DeviceUIDList")) {
                    JsonObject device = find(devices, "uid", uid.getAsLong());
                    if (device != null) {
                        return device;
                    }
                }
            }
        }
        return devices.size() > 0 ? devices.get(0).getAsJsonObject() : null;
    }

    private static JsonArray daysOf(JsonObject site, String userUid) {
        JsonObject all = site.getAsJsonObject("daysOff");
        if (!all.has(userUid)) {
            all.add(userUid, new JsonArray());
        }
        return all.getAsJsonArray(userUid);
    }

    private JsonObject userById(JsonObject site, String userId) {
        JsonObject user = find(site.getAsJsonArray("users"), "bas_UserID", userId);
        if (user == null) {
            throw new Fail(400, "no user " + userId + " in this site");
        }
        return user;
    }

    JsonObject site(String guid) {
        return find(seed.getAsJsonArray("sites"), "GUID", guid);
    }

    /** A device of any site by bas_DeviceID. */
    JsonObject device(String deviceId) {
        for (JsonObject site : objects(seed.getAsJsonArray("sites"))) {
            JsonObject device = find(site.getAsJsonArray("devices"), "bas_DeviceID", deviceId);
            if (device != null) {
                return device;
            }
        }
        return null;
    }

    private static boolean isAnswered(JsonObject request) {
        return request.has("rsp_State") && !request.get("rsp_State").isJsonNull();
    }

    // ---- JSON and time helpers ----

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first object whose key has the value (compared as text). */
    static JsonObject find(JsonArray array, String key, Object value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> filter(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objects(array)) {
            if (value == null || o.has(key) && o.get(key).getAsString().equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject page(List<JsonObject> items, HttpUrl url) {
        int skip = (int) Math.min(number(url.queryParameter("skip"), 0), items.size());
        long take = number(url.queryParameter("take"), Integer.MAX_VALUE);
        JsonArray page = new JsonArray();
        for (int i = skip; i < items.size() && i - skip < take; i++) {
            page.add(items.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", items.size());
        out.add("items", page);
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject object(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "body must be a JSON object");
        }
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Fail(404, "no such item " + text);
        }
    }

    private static long number(String text, long fallback) {
        try {
            return text == null ? fallback : Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Fail(400, "not a number: " + text);
        }
    }

    static String fmt(long millis) {
        return TS.format(Instant.ofEpochMilli(millis));
    }

    /** ISO-8601 (a missing zone is UTC) or epoch millis. */
    static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            throw new Fail(400, "timestamp missing");
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsLong();
        }
        String text = e.getAsString();
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            try {
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException ex) {
                throw new Fail(400, "not an ISO-8601 timestamp: " + text);
            }
        }
    }

    /** Turns the seed's relative times ("@-1 08:00", "@7", "@-30m") into timestamps. */
    private static void resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    entry.setValue(resolve(entry.getValue()));
                } else {
                    resolveTimes(entry.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonPrimitive()) {
                    array.set(i, resolve(array.get(i)));
                } else {
                    resolveTimes(array.get(i));
                }
            }
        }
    }

    private static JsonElement resolve(JsonElement e) {
        Matcher m = RELATIVE.matcher(e.getAsString());
        if (!m.matches()) {
            return e;
        }
        if (m.group(4) != null) {
            return new JsonPrimitive(fmt(Instant.now().truncatedTo(ChronoUnit.MINUTES)
                    .plus(Long.parseLong(m.group(4)), ChronoUnit.MINUTES).toEpochMilli()));
        }
        LocalDateTime day = LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(m.group(1))).atStartOfDay();
        if (m.group(2) != null) {
            day = day.plusHours(Long.parseLong(m.group(2))).plusMinutes(Long.parseLong(m.group(3)));
        }
        return new JsonPrimitive(fmt(day.toInstant(ZoneOffset.UTC).toEpochMilli()));
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** Ends a TBS request with an HTTP error. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
