/*
 * Plain data holder for the session that SessionUtil turns into JSON and back with Gson. Gson uses
 * the field names as the JSON keys. isRefreshToken starts false and selectedSite starts explicitly
 * null; every other field stays null until a setter runs.
 */
package com.quavero.mobile.util.auth;

import com.quavero.mobile.data.model.Site;

import java.util.ArrayList;

public class UserSession {

    /**
     * SessionUtil has no method that reads or writes userId or claims.
     */
    private Long userId;
    private String IdsAuthCode;
    private String IdsIdToken;
    private String idsAccessToken;
    private String idsRefreshToken;
    /**
     * A primitive, so a session rebuilt from JSON that lacks this key keeps the false default.
     */
    private boolean isRefreshToken = false;
    private Long expiresIn;
    private String bearer;
    /**
     * Gson writes the whole list with each Site into the stored JSON, so a larger list means a
     * larger write on every save.
     */
    private ArrayList<Site> sites;
    private Long claims;
    /**
     * Package-private, but Gson still includes it because it is not transient.
     */
    Site selectedSite = null;

    private String idsServerVersion;

    public ArrayList<Site> getSites() {
        return sites;
    }

    public void setSites(ArrayList<Site> sites) {
        this.sites = sites;
    }

    public Site getSelectedSite() {
        return selectedSite;
    }

    public void setSelectedSite(Site selectedSite) {
        this.selectedSite = selectedSite;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getIdsAuthCode() {
        return IdsAuthCode;
    }

    public void setIdsAuthCode(String idsAuthCode) {
        IdsAuthCode = idsAuthCode;
    }

    public String getIdsIdToken() {
        return IdsIdToken;
    }

    public void setIdsIdToken(String idsIdToken) {
        IdsIdToken = idsIdToken;
    }

    public String getIdsAccessToken() {
        return idsAccessToken;
    }

    public void setIdsAccessToken(String idsAccessToken) {
        this.idsAccessToken = idsAccessToken;
    }

    public String getIdsRefreshToken() {
        return idsRefreshToken;
    }

    public void setIdsRefreshToken(String idsRefreshToken) {
        this.idsRefreshToken = idsRefreshToken;
    }

    public boolean isRefreshToken() {
        return isRefreshToken;
    }

    public void setRefreshToken(boolean refreshToken) {
        isRefreshToken = refreshToken;
    }

    public String getBearer() {
        return bearer;
    }

    public void setBearer(String bearer) {
        this.bearer = bearer;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getIdsServerVersion() {
        return idsServerVersion;
    }

    public void setIdsServerVersion(String idsServerVersion) {
        this.idsServerVersion = idsServerVersion;
    }

    public Long getClaims() {
        return claims;
    }

    public void setClaims(Long claims) {
        this.claims = claims;
    }
}
