package com.quavero.mobile.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

/*
 * Notification websocket.
 *
 * Connection: GET String.format(NetModule.NS_WS_URL, siteGuid), upgraded to a WebSocket, with
 * the header "Authorization: Bearer <IDS access token>". The token is refreshed first when it is
 * about to expire.
 *
 * Wire format: the server sends one JSON object per text frame; the client sends nothing.
 *
 *   {"event":"RecordInserted","data":{"userID":"<user id>","uid":<long>}}
 *   {"event":"RevisionInserted","data":{"userID":"<user id>","uid":<long>}}
 *   {"event":"UserRequestResponded","data":{"userID":"<user id>","uid":<long>}}
 *
 *   event   RecordInserted: a time record was inserted;
 *           RevisionInserted: a revision of a record was inserted;
 *           UserRequestResponded: a user request (vacation, sick leave, revision) was answered.
 *   userID  the bas_UserID of the user concerned (the app compares it with Profile.userId);
 *           required for RecordInserted and RevisionInserted.
 *   uid     RecordInserted/RevisionInserted: uid of the record or revision (not read by the app);
 *           UserRequestResponded: uid of the answered UserRequest (required).
 *
 * Frames that are not such an object, or carry another event, are ignored. Events reach the
 * WebSocketListener on the main thread.
 */
public class SocketUtil {

    private static final String EVENT_RECORD_INSERTED = "RecordInserted";
    private static final String EVENT_REVISION_INSERTED = "RevisionInserted";
    private static final String EVENT_USER_REQUEST_RESPONDED = "UserRequestResponded";

    private final SessionUtil sessionUtil;
    private final IdsApi idsApi;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // One thread, so connects and closes run in call order and the token refresh stays off the
    // main thread.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SocketUtil");
        thread.setDaemon(true);
        return thread;
    });

    private String siteGuid;
    private WebSocketListener listener;
    // The current socket from connect until it is closed or fails; null otherwise.
    private WebSocket webSocket;

    public SocketUtil(SessionUtil sessionUtil, IdsApi idsApi) {
        this.sessionUtil = sessionUtil;
        this.idsApi = idsApi;
    }

    /**
     * Replaces any open socket. The site and listener are kept for refreshConnection.
     */
    public synchronized void openWebsocket(String siteGuid, WebSocketListener listener) {
        this.siteGuid = siteGuid;
        this.listener = listener;
        executor.execute(this::connect);
    }

    public void closeWebsocket() {
        executor.execute(this::close);
    }

    /**
     * Reconnects to the last opened site when no socket is open or connecting.
     */
    public void refreshConnection() {
        executor.execute(() -> {
            synchronized (SocketUtil.this) {
                if (webSocket != null || siteGuid == null) {
                    return;
                }
            }
            connect();
        });
    }

    private void connect() {
        close();
        try {
            NetModule.checkTokenExpiration(sessionUtil, idsApi);
            synchronized (this) {
                Request request = new Request.Builder()
                        .url(String.format(NetModule.NS_WS_URL, siteGuid))
                        .addHeader("Authorization", "Bearer " + sessionUtil.getIdsAccessToken())
                        .build();
                // Assigned under the lock, so a callback of this socket cannot run before it.
                webSocket = client.newWebSocket(request, new SocketListener());
            }
        } catch (Exception e) {
            Logcat.e("websocket connect failed: " + e);
        }
    }

    private void close() {
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
            webSocket = null;
        }
        if (ws != null) {
            ws.close(1000, null);
        }
    }

    private synchronized boolean isCurrent(WebSocket ws) {
        return ws == webSocket;
    }

    private synchronized void forget(WebSocket ws) {
        if (ws == webSocket) {
            webSocket = null;
        }
    }

    private void dispatch(WebSocket ws, SocketData data) {
        WebSocketListener l;
        synchronized (this) {
            // Closed or replaced since the frame arrived.
            if (ws != webSocket || listener == null) {
                return;
            }
            l = listener;
        }
        switch (data.event) {
            case EVENT_RECORD_INSERTED:
                l.onRecordInserted(data);
                break;
            case EVENT_REVISION_INSERTED:
                l.onRevisionInserted(data);
                break;
            case EVENT_USER_REQUEST_RESPONDED:
                l.onUserRequestResponded(data);
                break;
            default:
                Logcat.d("unknown socket event " + data.event);
        }
    }

    private class SocketListener extends okhttp3.WebSocketListener {

        @Override
        public void onOpen(WebSocket ws, Response response) {
            Logcat.d("websocket open");
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            Logcat.d(text);
            if (!isCurrent(ws)) {
                return;
            }
            SocketData data;
            try {
                data = gson.fromJson(text, SocketData.class);
            } catch (JsonParseException e) {
                Logcat.e("bad socket frame: " + e.getMessage());
                return;
            }
            if (data == null || data.event == null || data.data == null) {
                return;
            }
            handler.post(() -> dispatch(ws, data));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            forget(ws);
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            forget(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            Logcat.e("websocket failure: " + t);
            forget(ws);
        }
    }

    public interface WebSocketListener {
        void onRecordInserted(SocketData data);

        void onUserRequestResponded(SocketData data);

        void onRevisionInserted(SocketData data);
    }

    /**
     * One frame, as described at the top of this file.
     */
    public static class SocketData {
        private String event;
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private String userID;
            private Long uid;

            public String getUserID() {
                return userID;
            }

            public Long getUid() {
                return uid;
            }
        }
    }
}
