/*
 * Declares the RxJava Retrofit endpoints for attendance reports, records, configuration, days off,
 * places, devices, holidays, users and user requests, and each one returns an Observable that
 * makes its HTTP call when subscribed. Braced placeholders are filled from @Path arguments, @Query
 * arguments are appended to the URL, and @Body objects are serialized by the converter of the
 * Retrofit instance that creates this interface. Sick leave, vacation and report revision requests
 * are posted with the classes in the body package.
 */
package com.quavero.mobile.data.remote;

import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TARecord;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.body.UserRequestDayOffBody;
import com.quavero.mobile.data.remote.body.UserRequestRevisionBody;
import com.quavero.mobile.data.remote.body.UserRequestRevisionDeleteBody;
import com.quavero.mobile.data.remote.response.DevicesResponse;
import com.quavero.mobile.data.remote.response.HolidaysResponse;
import com.quavero.mobile.data.remote.response.PlacesResponse;
import com.quavero.mobile.data.remote.response.ReportsResponse;
import com.quavero.mobile.data.remote.response.TADaysOffResponse;
import com.quavero.mobile.data.remote.response.UserRequestsResponse;
import com.quavero.mobile.data.remote.response.UsersResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Tbs webapi for using mobile
 */
public interface TbsApi {

    /**
     * Both values go in the query string, e.g. getAllReports("7", 30) requests
     * v1/TAReports?userID=7&take=30.
     */
    @GET ("v1/TAReports")
    Observable<ReportsResponse> getAllReports(@Query("userID") String uid, @Query("take") int day);

    /**
     * Retrofit rejects a null id when the call is built, because path values must not be null.
     */
    @GET("v1/TAReports/{id}")
    Observable<TAReport> getReport(@Path("id") Long id);

    /**
     * The Void response has no body, so subscribers get no parsed data, only completion or an
     * error; the two deletes behave the same way.
     */
    @PUT("v1/TAReports/{link_userId}")
    Observable<Void> updateReport(@Path("link_userId") Long link_userId, @Body TAReport taReport);

    @DELETE("v1/TAReports/{link_userId}")
    Observable<Void> deleteReport(@Path("link_userId") Long link_userId);

    @POST("v1/TARecords")
    Observable<TARecord> createRecord(@Body TARecord record);

    @GET("v1/TAConfig")
    Observable<TAConfig> getConfig();

    @GET("v1/Users/{uid}/ta-daysoff")
    Observable<TADaysOffResponse> getUsersDaysOff(@Path("uid") String uid);

    @GET("v1/Places")
    Observable<PlacesResponse> getAllPlaces();

    @GET("v1/Devices")
    Observable<DevicesResponse> getAllDevice();

    /**
     * The 1 is fixed in the path, so this always requests the same resource.
     */
    @GET("v1/TAHolidays/1")
    Observable<HolidaysResponse.MyHolidays> getAllHolidays();

    @GET("v1/TAReports/attendance")
    Observable<ReportsResponse> getAttendance();

    /**
     * omitGlobalConfig is sent as the literal true or false in the query string.
     */
    @GET ("v1/Users/{uid}/ta-config")
    Observable<TAConfig> getUserConfig(@Path("uid") String uid, @Query("omitGlobalConfig") boolean omitGlobalConfig);

    @GET("v1/Users")
    Observable<UsersResponse> getAllUsers();

    /**
     * Java picks between the two overloads by the type of the second argument:
     * getAllUserRequests(5L, 10) calls this one and getAllUserRequests(5L, true) calls the next.
     * Changing either signature can silently send existing callers to the other query.
     */
    @GET("v1/UserRequests")
    Observable<UserRequestsResponse> getAllUserRequests(@Query("byUserUID") long uid, @Query("take") int top);

    @GET("v1/UserRequests")
    Observable<UserRequestsResponse> getAllUserRequests(@Query("type") long type, @Query("onlywithNoresponse") boolean onlywithNoresponse);


    /**
     * Sick leave and vacation requests share UserRequestDayOffBody, and the endpoint path is what
     * differs between the two calls.
     */
    @POST("v1/UserRequests/req-ta-sickleave")
    Observable<UserRequest> createSickLeaveRequest(@Body UserRequestDayOffBody dayOffBody);

    /**
     * Insert and update share UserRequestRevisionBody, and the endpoint path is what differs
     * between the two calls.
     */
    @POST("v1/UserRequests/req-ta-report-insert")
    Observable<UserRequest> createReportRequest(@Body UserRequestRevisionBody revision);

    @POST("v1/UserRequests/req-ta-report-update")
    Observable<UserRequest> updateReportRequest(@Body UserRequestRevisionBody revision);

    @POST("v1/UserRequests/req-ta-report-delete")
    Observable<UserRequest> deleteReportRequest(@Body UserRequestRevisionDeleteBody revision);

    @POST("v1/UserRequests/req-ta-vacations")
    Observable<UserRequest> createVacationRequest(@Body UserRequestDayOffBody dayOffBody);

    @DELETE("v1/UserRequests/{id}")
    Observable<Void> deleteUserRequest(@Path("id") long id);
}
