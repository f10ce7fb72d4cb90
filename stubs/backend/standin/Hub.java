/*
 * Socket part of the back-end stand-in (see BackEnd).
 *
 * Device hub, SignalR with the JSON hub protocol:
 *   POST /api/pubsub/negotiate (Bearer)  {"connectionId": id, "availableTransports":
 *                                        [{"transport": "WebSockets", "transferFormats": ["Text", "Binary"]}]}
 *   GET  /api/pubsub?id=<connectionId>   WebSocket (Bearer header or access_token query). Records end
 *        with \u001e. Handshake {"protocol":"json","version":1} answered {}; pings {"type":6} both
 *        ways every 10 s; close {"type":7}.
 *   Hub methods (type 1 invocations, one argument each):
 *     Subscribe   {"topic", "sourceID"}  the topic's retained message, if any, is sent at once
 *     Unsubscribe {"topic", "sourceID"}
 *     Publish     {"topic", "sourceID", "retain", "payload"}  delivered to the topic's subscribers;
 *                 on tbs/device/{id}/control/commands/TSDevices.OpenDoor/params the device answers
 *                 on .../TSDevices.OpenDoor/result with {"id": id, "error": false} when it is online
 *                 with DoorControl, else {"id": id, "error": true, "message": why}
 *   Client method called: Message {"topic", "payload", "retain", "sourceID"}. Retained per device:
 *     tbs/device/{id}/server/info/isOnline        payload true/false
 *     tbs/device/{id}/cfg/data/ini/Profile/public payload {"Profile": {"Extensions", "Name", "Type"}}
 *
 * Notification socket: GET /nc/tenant?sID=<site GUID>&topic=ta&topic=user-req, WebSocket, Bearer
 * of an account of that site. Text frames {"event": e, "data": {"userID": bas_UserID, "uid": uid}}:
 * RecordInserted and RevisionInserted (topic ta), UserRequestResponded (topic user-req).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Hub {

    private static final String RS = "\u001e";
    private static final Pattern OPEN_DOOR =
            Pattern.compile("tbs/device/([^/]+)/control/commands/TSDevices\\.OpenDoor/params");

    private final BackEnd be;
    private final Set<String> negotiated = new HashSet<>();
    private final List<Connection> connections = new ArrayList<>();
    final List<Listener> listeners = new ArrayList<>();
    private final Map<String, JsonObject> retained = new HashMap<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-hub-ping");
        t.setDaemon(true);
        return t;
    });

    Hub(BackEnd be) {
        this.be = be;
    }

    MockResponse handle(RecordedRequest request, String rest) {
        String token = request.getRequestUrl().queryParameter("access_token");
        JsonObject account = be.ids.bearer(token != null ? "Bearer " + token : request.getHeader("Authorization"));
        if (account == null) {
            return BackEnd.json(401, JsonParser.parseString("{\"error\":\"missing, unknown or expired access token\"}"));
        }
        if (rest.endsWith("negotiate")) {
            String id = UUID.randomUUID().toString();
            negotiated.add(id);
            return BackEnd.json(200, JsonParser.parseString("{\"connectionId\":\"" + id + "\",\"availableTransports\":"
                    + "[{\"transport\":\"WebSockets\",\"transferFormats\":[\"Text\",\"Binary\"]}]}"));
        }
        if (!negotiated.remove(String.valueOf(request.getRequestUrl().queryParameter("id")))
                || !"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return BackEnd.json(404, JsonParser.parseString("{\"error\":\"no such connection\"}"));
        }
        return new MockResponse().withWebSocketUpgrade(new Connection());
    }

    MockResponse notifications(RecordedRequest request) {
        JsonObject account = be.ids.bearer(request.getHeader("Authorization"));
        if (account == null) {
            return BackEnd.json(401, JsonParser.parseString("{\"message\":\"missing, unknown or expired access token\"}"));
        }
        String guid = request.getRequestUrl().queryParameter("sID");
        if (guid == null || be.site(guid) == null || be.ids.link(account, guid) == null) {
            return BackEnd.json(403, JsonParser.parseString("{\"message\":\"no access to site\"}"));
        }
        if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return BackEnd.json(400, JsonParser.parseString("{\"message\":\"WebSocket upgrade required\"}"));
        }
        return new MockResponse().withWebSocketUpgrade(
                new Listener(guid, request.getRequestUrl().queryParameterValues("topic")));
    }

    /** Sends an event to the site's notification sockets that asked for the topic. */
    void notify(JsonObject site, String topic, String event, String userId, long uid) {
        JsonObject data = new JsonObject();
        data.addProperty("userID", userId);
        data.addProperty("uid", uid);
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.add("data", data);
        String text = BackEnd.GSON.toJson(frame);
        for (Listener l : listeners) {
            if (l.site.equals(BackEnd.str(site, "GUID")) && (l.topics.isEmpty() || l.topics.contains(topic))) {
                l.socket.send(text);
            }
        }
    }

    /** The retained status and profile of every seed device. */
    void retainDevices() {
        for (JsonObject site : BackEnd.objects(be.seed.getAsJsonArray("sites"))) {
            for (JsonObject device : BackEnd.objects(site.getAsJsonArray("devices"))) {
                String id = BackEnd.str(device, "bas_DeviceID");
                String topic = "tbs/device/" + id;
                retained.put(topic + "/server/info/isOnline", message(topic + "/server/info/isOnline",
                        new JsonPrimitive(device.get("online").getAsBoolean()), true, id));
                JsonObject profile = new JsonObject();
                profile.add("Extensions", device.get("extensions"));
                profile.add("Name", device.get("bas_Name"));
                profile.add("Type", device.get("bas_Type"));
                JsonObject payload = new JsonObject();
                payload.add("Profile", profile);
                retained.put(topic + "/cfg/data/ini/Profile/public",
                        message(topic + "/cfg/data/ini/Profile/public", payload, true, id));
            }
        }
    }

    void closeAll() {
        for (Connection c : new ArrayList<>(connections)) {
            c.socket.close(1001, "reset");
            c.stopPings();
        }
        for (Listener l : new ArrayList<>(listeners)) {
            l.socket.close(1001, "reset");
        }
        connections.clear();
        listeners.clear();
        negotiated.clear();
        retained.clear();
    }

    void publish(String topic, JsonElement payload, boolean retain, String source) {
        JsonObject message = message(topic, payload, retain, source);
        if (retain) {
            retained.put(topic, message);
        }
        for (Connection c : connections) {
            if (c.topics.contains(topic)) {
                c.message(message);
            }
        }
        Matcher door = OPEN_DOOR.matcher(topic);
        if (door.matches()) {
            String id = door.group(1);
            JsonObject device = be.device(id);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            String why = device == null ? "unknown device"
                    : !device.get("online").getAsBoolean() ? "device offline"
                    : !BackEnd.str(device, "extensions").contains("DoorControl") ? "no door control" : null;
            result.addProperty("error", why != null);
            if (why != null) {
                result.addProperty("message", why);
            }
            publish("tbs/device/" + id + "/control/commands/TSDevices.OpenDoor/result", result, false, id);
        }
    }

    private static JsonObject message(String topic, JsonElement payload, boolean retain, String source) {
        JsonObject m = new JsonObject();
        m.addProperty("topic", topic);
        m.add("payload", payload);
        m.addProperty("retain", retain);
        m.addProperty("sourceID", source);
        return m;
    }

    /** One hub connection. */
    private final class Connection extends WebSocketListener {
        WebSocket socket;
        boolean handshaken;
        final Set<String> topics = new HashSet<>();
        ScheduledFuture<?> pings;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (be) {
                socket = webSocket;
                connections.add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (be) {
                for (String record : text.split(RS)) {
                    if (!record.trim().isEmpty()) {
                        receive(JsonParser.parseString(record).getAsJsonObject());
                    }
                }
            }
        }

        private void receive(JsonObject m) {
            if (!handshaken) {
                // The handshake's version field is never read, so any version is accepted here,
                // unlike a SignalR server, which answers an unsupported protocol version with an
                // error.
                if ("json".equals(BackEnd.str(m, "protocol"))) {
                    handshaken = true;
                    socket.send("{}" + RS);
                    pings = pinger.scheduleAtFixedRate(() -> socket.send("{\"type\":6}" + RS), 10, 10, TimeUnit.SECONDS);
                } else {
                    socket.send("{\"error\":\"only the json protocol is supported\"}" + RS);
                    socket.close(1000, null);
                }
                return;
            }
            int type = m.has("type") ? m.get("type").getAsInt() : 0;
            if (type == 7) {
                socket.close(1000, null);
                return;
            }
            // Stream invocations (type 4) and cancellations (type 5) are dropped here without any
            // answer, whereas a SignalR server answers a stream invocation with stream items or a
            // completion.
            if (type != 1) {
                return;
            }
            String target = BackEnd.str(m, "target");
            JsonArray arguments = m.has("arguments") ? m.getAsJsonArray("arguments") : new JsonArray();
            JsonObject argument = arguments.size() > 0 && arguments.get(0).isJsonObject()
                    ? arguments.get(0).getAsJsonObject() : new JsonObject();
            String topic = BackEnd.str(argument, "topic");
            String error = null;
            if (topic == null) {
                error = "the argument needs a topic";
            } else if ("Subscribe".equals(target)) {
                topics.add(topic);
                if (retained.containsKey(topic)) {
                    message(retained.get(topic));
                }
            } else if ("Unsubscribe".equals(target)) {
                topics.remove(topic);
            } else if ("Publish".equals(target)) {
                publish(topic, argument.get("payload"), argument.has("retain") && argument.get("retain").getAsBoolean(),
                        BackEnd.str(argument, "sourceID"));
            } else {
                error = "unknown hub method " + target;
            }
            String invocationId = BackEnd.str(m, "invocationId");
            if (invocationId != null) {
                JsonObject completion = new JsonObject();
                completion.addProperty("type", 3);
                completion.addProperty("invocationId", invocationId);
                if (error != null) {
                    completion.addProperty("error", error);
                }
                socket.send(BackEnd.GSON.toJson(completion) + RS);
            }
        }

        void message(JsonObject message) {
            JsonObject invocation = new JsonObject();
            invocation.addProperty("type", 1);
            invocation.addProperty("target", "Message");
            JsonArray arguments = new JsonArray();
            arguments.add(message);
            invocation.add("arguments", arguments);
            socket.send(BackEnd.GSON.toJson(invocation) + RS);
        }

        void stopPings() {
            if (pings != null) {
                pings.cancel(false);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (be) {
                connections.remove(this);
                stopPings();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 1006, null);
        }
    }

    /** One notification socket. */
    private final class Listener extends WebSocketListener {
        final String site;
        final List<String> topics;
        WebSocket socket;

        Listener(String site, List<String> topics) {
            this.site = site;
            this.topics = topics;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (be) {
                socket = webSocket;
                listeners.add(this);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (be) {
                listeners.remove(this);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClosed(webSocket, 1006, null);
        }
    }
}
