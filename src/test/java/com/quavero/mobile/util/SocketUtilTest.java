/*
 * Drives SocketUtil against BackEnd: logs in as admin, gives a new SessionUtil the token, opens
 * the site's websocket with a listener, then makes the server raise three events and checks each
 * reached its own callback, on the main thread, in the order raised. Each callback passes a label
 * to heard, which checks the looper before recording. The test waits first for the socket to
 * register and then for three labels, so no event is raised before the connection exists.
 */
package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.util.auth.SessionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class SocketUtilTest {

    private static final String SITE = "6b1f2c3d-0001-4a5b-9c8d-000000000001";

    private final List<String> events = new ArrayList<>();

    private void heard(String event) {
        // A callback run off the main thread throws here instead of recording, so the three events
        // are never all recorded.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        events.add(event);
    }

    @Test
    public void eachEventOfTheSiteReachesItsOwnMethodOnTheMainThread() throws IOException {
        String token = BackEnd.start().login("admin").get("access_token").getAsString();
        SessionUtil session = new SessionUtil(RuntimeEnvironment.getApplication());
        session.setIdsAccessToken(token);
        session.setExpiresIn(System.currentTimeMillis() + 3600 * 1000);
        new SocketUtil(session, null).openWebsocket(SITE, new SocketUtil.WebSocketListener() {
            @Override
            public void onRecordInserted(SocketUtil.SocketData data) {
                heard("record of " + data.getData().getUserID());
            }

            @Override
            public void onUserRequestResponded(SocketUtil.SocketData data) {
                heard("answer to " + data.getData().getUid());
            }

            @Override
            public void onRevisionInserted(SocketUtil.SocketData data) {
                heard("revision of " + data.getData().getUserID());
            }
        });
        Device device = new Device();
        // Events raised before the server counts this socket could be lost, so nothing is
        // triggered until then.
        device.runUntil("the socket", () -> BackEnd.start().notificationSockets() == 1);

        // A record by another user, which reaches onRecordInserted carrying that user's ID 1002.
        BackEnd.start().insertRecordFromOtherDevice("1002", 100);
        // admin asks to delete one of his records, and the request is answered
        Request ask = new Request.Builder().url(NetModule.TBS_API_URL + "v1/UserRequests/req-ta-report-delete")
                .header("Authorization", "Bearer " + token).header("SiteID", SITE)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"bas_ByUserUID\":1001,\"dat_Data\":1104}"))
                .build();
        long request;
        // The created request's uid comes back in the JSON body; it is needed to answer the
        // request and to match the third label.
        try (Response response = new OkHttpClient().newCall(ask).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            request = body.get("uid").getAsLong();
        }
        // Answering the request raises the third event, which reaches onUserRequestResponded
        // carrying the request's uid.
        BackEnd.start().answerRequest(request, false);

        device.runUntil("three events", () -> events.size() == 3);
        // The delete request itself arrives as a revision event for user 1001, between the other
        // two.
        assertEquals(Arrays.asList("record of 1002", "revision of 1001", "answer to " + request), events);
    }
}
