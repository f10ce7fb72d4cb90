/*
 * Declares Retrofit endpoints for a token, unparsed vs data and user info.
 */
package com.quavero.mobile.data.remote;

import com.quavero.mobile.data.remote.response.IdsTokenResponse;
import com.quavero.mobile.data.remote.response.IdsUserInfoResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API kimlik doğrulamak ve sitemler için
 */
public interface IdsApi {

    /**
     * Unlike the other two, returns a Call, so callers run it with execute or enqueue rather than
     * subscribing.
     */
    @POST("connect/token")
    Call<IdsTokenResponse> getToken();

    @GET("vs")
    Observable<ResponseBody> getVersionServer();

    @POST("connect/userinfo")
    Observable<IdsUserInfoResponse> getUserInfo();
}
