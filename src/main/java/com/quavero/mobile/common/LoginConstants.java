package com.quavero.mobile.common;

import com.quavero.mobile.injection.modules.NetModule;

/**
 * OpenID client settings. The endpoints hang off NetModule.IDS_API_URL, so they follow the dev
 * flag as read when NetModule loads. The client ids and secrets are placeholders.
 */
public class LoginConstants {

    public static final String DevClientId = "mobile.dev";
    public static final String DevClientSecret = "secret";
    public static final String ProdNewClientId = "mobile";
    public static final String ProdNewClientSecret = "secret";
    public static final String ProdOldClientId = "mobile.old";
    public static final String ProdOldClientSecret = "secret";

    /**
     * Only the starting configuration; authorize replaces it by discovery.
     */
    public static final String AuthorizeUrl = NetModule.IDS_API_URL + "connect/authorize";
    public static final String TokenUrl = NetModule.IDS_API_URL + "connect/token";
    public static final String LogoutUri = NetModule.IDS_API_URL + "connect/endsession";

    /**
     * The manifest registers the scheme com.quavero.mobile for AppAuth's RedirectUriReceiverActivity.
     */
    public static final String RedirectUri = "com.quavero.mobile:/oauth2redirect";
    public static final String post_logout_redirect_uri = RedirectUri;

    public static final String ResponseType = "code";
    /**
     * offline_access gives the refresh token; tbs releases the tbs-acnt-st sites claim.
     */
    public static final String Scope = "openid profile offline_access tbs";
}
