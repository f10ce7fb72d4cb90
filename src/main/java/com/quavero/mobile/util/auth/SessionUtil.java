/*
 * Keeps the user's session in memory as a UserSession object and stores it as JSON in
 * MySharedPreferences. The constructor loads the stored JSON with Gson and falls back to an empty
 * session, so userSession is non-null from then on. Nearly every setter changes one field and then
 * rewrites the whole session JSON at once. Login state depends only on whether an access token is
 * present. Logging out or clearing replaces the session with a fresh, empty one and stores it.
 */
package com.quavero.mobile.util.auth;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.util.MySharedPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

@PerApplication public class SessionUtil {

    /**
     * Application context used for every preferences read and write.
     */
    private Context mAppContext;
    /**
     * In-memory copy that every getter reads; the stored JSON only changes when saveUserSession
     * runs.
     */
    private UserSession userSession;
    /**
     * Held only on this object and not as a UserSession field, so it starts at the device default
     * zone whenever a SessionUtil is constructed.
     */
    private DateTimeZone selectedOffsetZone=DateTimeZone.getDefault();
    private boolean shouldHaveRegistration = false;
    private boolean shouldHaveSkipButton = false;

    @Inject public SessionUtil(Context appContext) {
        mAppContext = appContext;
        // Gson yields null when no session JSON is stored, and the check below then substitutes an
        // empty session.
        userSession = new Gson().fromJson(MySharedPreferences.getUserSession(mAppContext), UserSession.class);
        if (userSession == null) {
            userSession = new UserSession();
        }
    }

    public DateTimeZone getZone() {
        // A null can arrive through setSelectedOffsetZone(null), so the device default zone is put
        // back before returning.
        if(selectedOffsetZone==null){
            selectedOffsetZone= DateTimeZone.getDefault();
        }
        return selectedOffsetZone;
    }

    public void setSelectedOffsetZone(DateTimeZone selectedOffsetZone) {
        this.selectedOffsetZone = selectedOffsetZone;
        // Rewrites the stored session JSON, which holds only UserSession fields and not the zone.
        saveUserSession();
    }

    public boolean isUserLogged() {
        // True only for a non-null, non-empty access token; right after logoutUser the fresh
        // session has a null token, so this returns false.
        return !TextUtils.isEmpty(userSession.getIdsAccessToken());
    }

    public void logoutUser() {
        // Replacing the object resets every field at once: tokens, sites and selected site become
        // null and isRefreshToken becomes false.
        userSession = new UserSession();
        saveUserSession();
    }

    public void setRefreshToken(boolean isRefreshToken) {
        userSession.setRefreshToken(isRefreshToken);
        saveUserSession();
    }

    public boolean isRefreshToken() {
        return userSession.isRefreshToken();
    }

    public void setIdsAuthCode(String idsAuthCode) {
        userSession.setIdsAuthCode(idsAuthCode);
        saveUserSession();
    }

    public String getIdsAuthCode() {
        return userSession.getIdsAuthCode();
    }

    public String getIdsIdToken() {
        return userSession.getIdsIdToken();
    }

    public void setIdsIdToken(String idsIdToken) {
        userSession.setIdsIdToken(idsIdToken);
        saveUserSession();
    }

    public String getIdsAccessToken() {
        return userSession.getIdsAccessToken();
    }

    public void setIdsAccessToken(String idsAccessToken) {
        userSession.setIdsAccessToken(idsAccessToken);
        saveUserSession();
    }

    public String getIdsRefreshToken() {
        return userSession.getIdsRefreshToken();
    }

    public void setIdsRefreshToken(String idsRefreshToken) {
        userSession.setIdsRefreshToken(idsRefreshToken);
        saveUserSession();
    }

    public void setIdsBearer(String bearer) {
        userSession.setBearer(bearer);
        saveUserSession();

    }
    public String getIdsBearer() {
        return userSession.getBearer();
    }


    public Long getExpiresIn() {
        return userSession.getExpiresIn();
    }

    public void setExpiresIn(Long expiresIn) {
        userSession.setExpiresIn(expiresIn);
        saveUserSession();
    }

    public void setSites(ArrayList<Site> sites) {
        userSession.setSites(sites);
        saveUserSession();
    }

    public ArrayList<Site> getSites() {
        return userSession.getSites();
    }

    public Site getSelectedSite() {
        return userSession.getSelectedSite();
    }

    public void setSelectedSite(Site site) {
        userSession.setSelectedSite(site);
        saveUserSession();
    }

    public String getIdsServerVersion() {
        return userSession.getIdsServerVersion();
    }

    /**
     * Changes only the in-memory session; the value reaches storage the next time another setter
     * calls saveUserSession.
     */
    public void setIdsServerVersion(String idsServerVersion) {
        userSession.setIdsServerVersion(idsServerVersion);
    }

    /**
     * Reloads from preferences only when userSession is null, with the same empty-session fallback
     * as the constructor.
     */
    private UserSession getUserSession() {

        if (userSession == null) {
            userSession = new Gson().fromJson(MySharedPreferences.getUserSession(mAppContext), UserSession.class);
            if (userSession == null) {
                userSession = new UserSession();
            }
        }

        return userSession;
    }

    private void saveUserSession() {

       // Serializes the whole session on each call, including the site list, so every setter costs
       // one full JSON write.
       MySharedPreferences.setUserSession(mAppContext, new Gson().toJson(userSession));
    }

    /**
     * Same effect as logoutUser: an empty session replaces the current one and is stored
     * immediately.
     */
    public void clearUserSession() {
        userSession = new UserSession();
        saveUserSession();
    }

}
