/*
 * Checks the token handling that NetModule sets up, first end to end in the running app and then
 * against the identity server directly. The end-to-end test shortens token lifetimes so the app
 * must refresh mid-run, then revokes refresh tokens and expects a new sign-in. The other tests
 * call NetModule's factory and check methods with a session that signedIn has filled: the refresh
 * window before expiry, the single retry after a 401, and two concurrent 401s on one session.
 */
package com.quavero.mobile.injection.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.util.auth.SessionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;

/**
 * The session kept alive and ended by NetModule: through the running app, then its rules against
 * the stand-in's identity server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetModuleTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Gson gson = NetModule.provideGson();
    private final SessionUtil session = new SessionUtil(app);
    /**
     * The identity API these tests refresh through; its interceptor gets the same session field
     * that checkTokenExpiration and the TBS interceptor read and update.
     */
    private final IdsApi ids = NetModule.provideIdsApi(gson, NetModule.provideOkHttpClient(),
            NetModule.provideIdsInterceptor(session, gson));

    /** The session as a sign-in of admin leaves it, its access token expiring at the given time. */
    private String signedIn(long expiresAt) {
        // Signs admin in at the back end and copies the returned tokens into the session; the
        // expiry is then overwritten with the caller's time in milliseconds, so each test chooses
        // how close to expiry it starts.
        JsonObject tokens = BackEnd.start().login("admin");
        session.setIdsAccessToken(tokens.get("access_token").getAsString());
        session.setIdsRefreshToken(tokens.get("refresh_token").getAsString());
        session.setExpiresIn(expiresAt);
        return session.getIdsAccessToken();
    }

    @Test
    public void shortLivedTokensKeepTheAppWorkingUntilARefreshIsRefusedWhichSignsOut() {
        Device device = new Device();
        // Every token the back end gives out from now on has a lifetime of 1, so the app's token
        // expires soon after sign-in.
        BackEnd.start().setAccessTokenLifetime(1);
        device.signIn("admin");
        SessionUtil appSession = TbsApp.getAppComponent().authUtil();
        device.runUntil("the notification socket", () -> BackEnd.start().notificationSockets() == 1);
        // The expiry is read once into a local, so the wait below ends at that instant and not at
        // a later, refreshed one.
        long expiry = appSession.getExpiresIn();
        device.runUntil("the token expired", () -> System.currentTimeMillis() > expiry);
        // A record from another device only appears after the app reloads past the expired token,
        // so seeing Off duty shows that the refresh worked.
        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.OffDuty.getValue());
        device.runUntil("a reload", () -> device.texts().contains("Off duty"));

        BackEnd.start().revokeRefreshTokens();
        // Read after the revocation: the wait ends once the current token has expired, and the
        // only refresh that can follow is refused.
        long refreshed = appSession.getExpiresIn();
        device.runUntil("the token expired", () -> System.currentTimeMillis() > refreshed);
        BackEnd.start().insertRecordFromOtherDevice("1001", RecordContext.Work.getValue());
        // The refused refresh is expected to end the session, leaving the login screen with an
        // alert on top.
        device.runUntil("a new sign-in", () -> device.top() instanceof LoginActivity
                && Device.dialog() instanceof AlertDialog);
    }

    @Test
    public void aTokenIsRefreshedOnlyWithinTenSecondsOfItsExpiry() {
        String token = signedIn(System.currentTimeMillis() + 11000);
        // 11 seconds before expiry lies outside the refresh window, so the token is kept.
        NetModule.checkTokenExpiration(session, ids);
        assertEquals(token, session.getIdsAccessToken());

        session.setExpiresIn(System.currentTimeMillis() + 9000);
        // 9 seconds before expiry lies inside the window: the token is replaced, and the new
        // expiry is more than 3000 seconds ahead.
        NetModule.checkTokenExpiration(session, ids);
        assertNotEquals(token, session.getIdsAccessToken());
        assertTrue(session.getExpiresIn() > System.currentTimeMillis() + 3000 * 1000);
        assertFalse(session.isRefreshToken());
    }

    @Test
    public void a401RefreshesTheTokenAndRetriesOnceOnly() throws Exception {
        // An hour of validity keeps the interceptor from refreshing before the call, so only the
        // 401 can trigger a refresh.
        String token = signedIn(System.currentTimeMillis() + 3600 * 1000);
        try (MockWebServer tbs = new MockWebServer()) {
            // Three refusals are queued but only two requests arrive: the first with the old token
            // and one retry with the refreshed token, whose 401 is returned as it is.
            for (int i = 0; i < 3; i++) {
                tbs.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"expired access token\"}"));
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(NetModule.provideTbsInterceptor(session, gson, ids)).build();
            try (Response response = client.newCall(new Request.Builder().url(tbs.url("/v1/Users")).build()).execute()) {
                assertEquals(401, response.code());
            }
            assertEquals(2, tbs.getRequestCount());
            assertEquals("Bearer " + token, tbs.takeRequest().getHeader("Authorization"));
            assertNotEquals(token, session.getIdsAccessToken());
            assertEquals("Bearer " + session.getIdsAccessToken(), tbs.takeRequest().getHeader("Authorization"));
        }
    }

    @Test
    public void twoCallsRefusedAtOnceBothRefreshAndKeepTheSession() throws Exception {
        String token = signedIn(System.currentTimeMillis() + 3600 * 1000);
        // Each request with the old token waits at this latch until both have arrived, or until
        // five seconds pass, so the two 401s overlap.
        CountDownLatch refused = new CountDownLatch(2);
        try (MockWebServer tbs = new MockWebServer()) {
            tbs.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    if (!("Bearer " + token).equals(request.getHeader("Authorization"))) {
                        // A request with any other token, that is a refreshed one, gets the
                        // default empty response with code 200.
                        return new MockResponse();
                    }
                    refused.countDown();
                    refused.await(5, TimeUnit.SECONDS);
                    return new MockResponse().setResponseCode(401);
                }
            });
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(NetModule.provideTbsInterceptor(session, gson, ids)).build();
            // Both call threads add to this list, hence a thread-safe list; -1 marks a call that
            // failed.
            List<Integer> codes = new CopyOnWriteArrayList<>();
            List<Thread> calls = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                calls.add(new Thread(() -> {
                    try (Response response = client.newCall(new Request.Builder().url(tbs.url("/v1/Users")).build()).execute()) {
                        codes.add(response.code());
                    } catch (IOException e) {
                        codes.add(-1);
                    }
                }));
                calls.get(i).start();
            }
            for (Thread call : calls) {
                call.join();
            }
            assertEquals(Arrays.asList(200, 200), codes);
            assertTrue(session.isUserLogged());
        }
    }
}
