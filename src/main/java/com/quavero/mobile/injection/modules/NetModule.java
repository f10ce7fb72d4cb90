/*
 * Builds the app's networking graph for the injector: one shared OkHttpClient and Gson, two
 * interceptors, and two Retrofit APIs, each API on its own copy of the client with its interceptor
 * added. TbsApi calls pass the tbs interceptor, which refreshes the IDS token near or after
 * expiry, adds bearer and SiteID headers, and retries once after a 401. Refreshes go through
 * IdsApi, whose ids interceptor picks the grant type from SessionUtil's refresh flag, so the flag
 * is set before getToken() runs. Refreshes are serialized on the NetModule class lock, and any
 * failed refresh logs the user out to the login screen.
 */
package com.quavero.mobile.injection.modules;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.common.LoginConstants;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.response.IdsTokenResponse;
import com.quavero.mobile.data.remote.response.IdsUserInfoResponse;
import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class NetModule {
    
    /**
     * Each base URL is fixed once, when the class initializes: a matching system property wins,
     * otherwise the stored dev flag picks the dev or the production host, so changing that flag
     * later leaves these values as they were for the rest of the process.
     */
    public static final String TBS_API_URL = System.getProperty("tbs.api.url", MySharedPreferences.getIsDev(TbsApp.getInstance()) ?
			"https://dev-core.example/RemoteAdmin/" 
			:"https://api-core.example/RemoteAdmin/");
	
	public static final String IDS_API_URL = System.getProperty("ids.api.url", MySharedPreferences.getIsDev(TbsApp.getInstance()) ?
			"https://dev-ids.example/" : "https://ids.example/");
	
	/**
	 * Carries a %s placeholder that has to be filled before this URL can be used.
	 */
	public static final String NS_WS_URL = System.getProperty("ns.ws.url", MySharedPreferences.getIsDev(TbsApp.getInstance()) ?
			"https://dev-nc.example/tenant?sID=%s&topic=ta&topic=user-req"
			: "https://api-nc.example/tenant?sID=%s&topic=ta&topic=user-req");
	
	public static final String DCC_WS_URL = System.getProperty("dcc.ws.url", MySharedPreferences.getIsDev(TbsApp.getInstance()) ?
			"https://dev-wsapi.example/api/pubsub"
			: "https://api-devmgr.example/api/pubsub");// prod
	
    @Provides
    @PerApplication
    static Gson provideGson() {
        // The 'T' and 'Z' are quoted literals, so dates are written and read with three-digit
        // milliseconds and no zone offset is read from the Z.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }
    
    @Provides
    @PerApplication
    static OkHttpClient provideOkHttpClient() {
    	// Base client for both APIs; each API provider derives its own copy with newBuilder, so
    	// interceptors added there never reach this instance. Reads may take up to 30 seconds,
    	// connects and writes up to 10.
    	return new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
    			.build();
    }

    @PerApplication
    @Provides
    @Named("tbs-interceptor")
    static Interceptor provideTbsInterceptor(
            SessionUtil sessionUtil, final Gson gson, final IdsApi idsApi) {
        
        // The refresh triggered here goes through IdsApi, whose client carries only the ids
        // interceptor, so refreshing never re-enters this interceptor.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                //check expiration
                checkTokenExpiration(sessionUtil, idsApi);

                Request request = chain.request();

                Request.Builder builder = request.newBuilder();
                builder.addHeader("Accept", "application/json");

                String header;

                // The token is read only after the expiry check, so a refresh done there is
                // already in the header; SiteID is sent only while a site is selected.
                header = "Bearer " + sessionUtil.getIdsAccessToken();
                if (sessionUtil.getSelectedSite() != null) {
                    builder.addHeader("SiteID", sessionUtil.getSelectedSite().getGUID());
                }

                builder.addHeader("Authorization", header);
                // Keeps the original method and body, so GET, POST and other calls pass through
                // unchanged.
                builder.method(request.method(), request.body());

                Response response = chain.proceed(builder.build());

                // At most one retry: a second 401 from the retried call is returned to the caller
                // as is.
                if (response.code() == 401) {
                	// The refused response is closed first, or the retry cannot be made.
                	response.close();
                	sessionUtil.setRefreshToken(true);
                    refreshToken(sessionUtil, idsApi);

                    // Starts again from the untouched request because addHeader appends; reusing
                    // the first builder would send two Authorization headers, the stale one first.
                    builder = request.newBuilder();
                    header = "Bearer " + sessionUtil.getIdsAccessToken();
                    builder.addHeader("Accept", "application/json");
                    if (sessionUtil.getSelectedSite() != null) {
                        builder.addHeader("SiteID", sessionUtil.getSelectedSite().getGUID());
                    }
                    builder.addHeader("Authorization", header);
                    builder.method(request.method(), request.body());
                    return chain.proceed(builder.build());
                }
                
                return response;
            }

        };

    }
    
    @PerApplication
    @Provides
    @Named("ids-interceptor")
    static Interceptor provideIdsInterceptor(SessionUtil sessionUtil, final Gson g) {
        // Routes each IdsApi request by substring of its full URL, checked in this order:
        // endsession, then token, then everything else, so a URL holding both words takes the
        // first branch.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                if (request.url().url().toString().contains("endsession")) {
                    Logcat.d("endsession");
                    Request.Builder builder = request.newBuilder();
                    builder.addHeader("Authorization", "Bearer " + sessionUtil.getIdsAccessToken());
                    return chain.proceed(builder.build());
                }
                else if (request.url().url().toString().contains("token")) {
                	Request.Builder builder = request.newBuilder();
                
	                String secretString;
	                // Client credentials go as HTTP Basic auth: id and secret joined by a colon,
	                // then Base64-encoded with NO_WRAP so no line break lands inside the header;
	                // the dev flag picks which pair.
	                if (MySharedPreferences.getIsDev(TbsApp.getInstance())) {
	                	secretString = LoginConstants.DevClientId + ":" + LoginConstants.DevClientSecret;
	                	secretString = Base64.encodeToString(secretString.getBytes(), Base64.NO_WRAP);
	                }
	                else {
	                	secretString = LoginConstants.ProdNewClientId + ":" + LoginConstants.ProdNewClientSecret;
	                	secretString = Base64.encodeToString(secretString.getBytes(), Base64.NO_WRAP);
	                }
                    builder.addHeader("Authorization", "Basic " + secretString.trim());
                    builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                    builder.method(request.method(), request.body());
                    // post() below replaces the method and body set above, so any body the call
                    // carried is dropped in favour of this form.
                    FormBody.Builder fb = new FormBody.Builder();
                    // The flag that refreshToken sets chooses the grant: refresh_token while it is
                    // true, otherwise the authorization-code exchange with the fixed redirect URI.
                    if (sessionUtil.isRefreshToken()) {
                        fb.add("refresh_token", sessionUtil.getIdsRefreshToken())
                                .add("grant_type", "refresh_token");
                    }
                    else {
                    	fb.add("code", sessionUtil.getIdsAuthCode())
                    	   .add("grant_type", "authorization_code")
                    	   .add("redirect_uri", LoginConstants.RedirectUri);
                    }
                    return chain.proceed(builder.post(fb.build()).build());
                    
                }
                else {
                	Logcat.d(MySharedPreferences.getIsDev(TbsApp.getInstance()));
                	Logcat.d(request.url().url().toString());
                	Request.Builder builder = request.newBuilder();
                	builder.addHeader("Authorization", "Bearer " + sessionUtil.getIdsAccessToken());
                	Response response = chain.proceed(builder.build());

                	// string() consumes the body, which can be read only once, so every path below
                	// returns a new response wrapping the saved text and content type.
                	ResponseBody body = response.body();
        			String json = body.string();
        			MediaType contentType = body.contentType();
        			body.close();
        			
	        		try {
	        				
						// A body that is not a JSON object, or lacks the tbs-acnt-st key, throws
						// JSONException here; the catch falls through and the text is returned
						// unchanged.
						JSONObject jsonObject = new JSONObject(json);
						// wrap a single tbs-acnt-st object in an array so Gson maps it to a list
						if (jsonObject.get("tbs-acnt-st") instanceof JSONObject) {
							Logcat.d("object");
							JSONArray ja = new JSONArray();
	        				ja.put(jsonObject.get("tbs-acnt-st"));
	        				jsonObject.put("tbs-acnt-st", ja);
	        				Logcat.d(jsonObject.toString());
	        				IdsUserInfoResponse res = g.fromJson(jsonObject.toString(), IdsUserInfoResponse.class);
	        				Logcat.d(g.toJson(res));
        					// Example: {"tbs-acnt-st":{...}} leaves as {"tbs-acnt-st":[{...}]},
        					// after a round trip through IdsUserInfoResponse, so only the fields
        					// that class maps survive.
        					return response.newBuilder()
        							.body(ResponseBody.create(contentType, g.toJson(res)))
        							.build();
						}
						else Logcat.d("array");
						
					} catch (JSONException e) {
					}
	        		
        			body.close();
        			// Reached when tbs-acnt-st is already an array or the body could not be
        			// parsed; the original text goes back.
        			return response.newBuilder()
        						.body(ResponseBody.create(contentType, json))
        						.build();
                }
            }
        };

    }

    @PerApplication
    @Provides
    static TbsApi provideTbsApi(Gson gson, OkHttpClient okHttpClient, @Named("tbs-interceptor") Interceptor interceptor) {
    	// newBuilder shares the base client's connection pool and settings; the interceptor is
    	// added only to this derived client.
    	OkHttpClient.Builder edit = okHttpClient.newBuilder();
    	edit.addInterceptor(interceptor);

        // Retrofit requires the base URL to end in a slash, as each constant does; calls are
        // subscribed on RxJava's io scheduler.
        return new Retrofit.Builder()
                .baseUrl(TBS_API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .callFactory(edit.build())
                .build()
                .create(TbsApi.class);
    }
    
    @PerApplication
    @Provides
    static IdsApi provideIdsApi(Gson gson, OkHttpClient okHttpClient, @Named("ids-interceptor") Interceptor interceptor) {
    	OkHttpClient.Builder edit = okHttpClient.newBuilder();
    	edit.addInterceptor(interceptor);

        // Same setup as TbsApi but with the ids interceptor, so token calls skip the expiry check
        // and retry of the tbs interceptor.
        return new Retrofit.Builder()
                .baseUrl(IDS_API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .callFactory(edit.build())
                .build()
                .create(IdsApi.class);
    }

    /**
     * Static synchronized, sharing one class lock with refreshToken: a thread that waited here
     * re-reads the expiry after the lock is free, sees the new value and skips a second refresh.
     */
    public static synchronized void checkTokenExpiration(SessionUtil sessionUtil, IdsApi idsApi) {
        if (sessionUtil.isUserLogged()) {
        	Logcat.d(new DateTime(sessionUtil.getExpiresIn()).toString());
            // Refreshes from 10 seconds before the stored expiry, in epoch milliseconds: with
            // expiry 1,000,000, any now after 990,000 triggers it.
            if (DateTime.now().isAfter(sessionUtil.getExpiresIn() - 10000L)) {
            	sessionUtil.setRefreshToken(true);
                refreshToken(sessionUtil, idsApi);
            }
        }
    }
    
    private static synchronized void refreshToken(SessionUtil sessionUtil, IdsApi idsApi) {
        // Set again under the lock: a refresh that waited here finds it cleared by the one before.
        sessionUtil.setRefreshToken(true);
        try {
        	
            // execute() blocks the calling thread until the reply arrives; the request passes the
            // ids interceptor, which sends the refresh grant because the flag is set.
            retrofit2.Response<IdsTokenResponse> response = idsApi.getToken().execute();
            Logcat.d(response.code());
            Logcat.d(response.message());
            // Only a 200 with a parsed body updates the session; any other code, a null body or
            // any exception, such as a network failure, logs the user out.
            if (response.code() == 200) {
            	IdsTokenResponse res = response.body();
            	if (res == null) {
            		kickoutUser(sessionUtil);
            		return;
            	}
            	sessionUtil.setIdsAccessToken(res.getAccess_token());
        		sessionUtil.setIdsRefreshToken(res.getRefresh_token());
        		sessionUtil.setIdsBearer(res.getBearer());
        		// Stored as an absolute time: expires_in of 3600 seconds gives now plus 3,600,000
        		// ms, the value checkTokenExpiration compares against.
        		sessionUtil.setExpiresIn(DateTime.now().plusSeconds(res.getExpires_in()).getMillis());
        		sessionUtil.setRefreshToken(false);
            }
            else kickoutUser(sessionUtil);
            
        } catch (Exception e) {
        	e.printStackTrace();
        	kickoutUser(sessionUtil);
        }
        
    }
    
    /**
     * Clears the session and restarts at the login screen with the kickout extra set to true.
     */
    private static void kickoutUser(SessionUtil sessionUtil) {
    	sessionUtil.logoutUser();
    	Intent i = new Intent(TbsApp.getInstance(), LoginActivity.class);
    	i.putExtra("extra_is_kickout", true);
    	// NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
    	// the existing task so the user cannot navigate back into the app.
    	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	TbsApp.getInstance().startActivity(i);
    }
    
    @PerApplication
    @Provides
    static WebSocket provideWebsocketFactory() {
        return null;
    }

}
