/*
 * Runs an OAuth authorization-code login with the AppAuth library. authorize fetches the server
 * version, picks client credentials from it and the dev flag, discovers endpoints from the issuer
 * and hands a browser intent to the listener. After the activity stores the returned intent with
 * setPostAuthData, postAuthorizationProcess exchanges the code for tokens, saves them in
 * sessionUtil, loads the user's sites and moves on to site choice and the PIN prompt. clientId,
 * clientSecret, version, serviceConfiguration and verifierCode are written by authorize and read
 * by the exchange, so both must run on the same instance, in that order.
 */
package com.quavero.mobile.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.quavero.mobile.R;
import com.quavero.mobile.common.LoginConstants;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.data.remote.response.IdsTokenResponse;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.util.CodeChallengeUtil;
import com.quavero.mobile.util.DialogUtil;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.TokenRequest;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class LoginViewModel extends BaseViewModel<LoginMvvm.View> implements LoginMvvm.ViewModel {


    SessionUtil sessionUtil;
    Repo repo;
    TbsApi tbsApi;
    IdsApi idsApi;

    Intent data;
    AlertDialog pinDialog;
    Dialog sitesDialog;

    AuthorizationService authService;
    /**
     * Made once per view model and attached to the authorization request; the token request reuses
     * it for version 2 and up, so it must stay the same between the two steps.
     */
    String verifierCode = CodeVerifierUtil.generateRandomCodeVerifier();
    /**
     * Major server version from authorize; it stays 1 until that call succeeds, and the token
     * request only carries the verifier when it is 2 or more.
     */
    int version = 1;

    /**
     * Defaults until authorize replaces them; the token exchange uses whichever pair is set at
     * that moment.
     */
    String clientId = LoginConstants.DevClientId;
    String clientSecret = LoginConstants.DevClientSecret;
    /**
     * Starting endpoints from LoginConstants; authorize overwrites this with the configuration
     * fetched from the issuer.
     */
    AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
            Uri.parse(LoginConstants.AuthorizeUrl),
            Uri.parse(LoginConstants.TokenUrl)
    );

    /**
     * Background token fetch through idsApi: a null body or any exception reopens LoginActivity
     * with extra_is_kickout and finishes the current activity; otherwise the tokens go into
     * sessionUtil. An AsyncTask instance can be executed only once, so this field supports a
     * single fetch.
     */
    AsyncTask<Void, Void, Void> tokenTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                IdsTokenResponse tokenResponse = idsApi.getToken().execute().body();

                if (tokenResponse == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("extra_is_kickout", true);
                    navigator.get().startActivity(intent);
                    navigator.get().finishActivity();
                    return null;
                }

                sessionUtil.setIdsIdToken(tokenResponse.getId_token());
                sessionUtil.setIdsAccessToken(tokenResponse.getAccess_token());
                sessionUtil.setIdsRefreshToken(tokenResponse.getRefresh_token());
                sessionUtil.setIdsBearer(tokenResponse.getBearer());
                // Stored as an absolute time in epoch milliseconds, e.g. expires_in 3600 gives now
                // plus one hour; intValue drops anything beyond int range.
                sessionUtil.setExpiresIn(DateTime.now()
                        .plusSeconds(tokenResponse.getExpires_in().intValue())
                        .getMillis());
            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();

                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("extra_is_kickout", true);
                navigator.get().startActivity(intent);
                navigator.get().finishActivity();
            }

            return null;
        }
    };

    @Inject
    public LoginViewModel(SessionUtil sessionUtil, Repo repo, TbsApi tbsApi, IdsApi idsApi) {
        this.sessionUtil = sessionUtil;
        this.repo = repo;
        this.tbsApi = tbsApi;
        this.idsApi = idsApi;
    }

    /**
     * Created on first use and then reused for authorization intents; postAuthorizationProcess
     * builds its own short-lived service instead.
     */
    public AuthorizationService getAuthService() {
        if (authService == null) {
            authService = new AuthorizationService(getContext());
        }

        return authService;
    }

    @Override
    public String getLogoutUri() {
        // Built before the session is cleared so the current id token is sent as id_token_hint.
        String logoutUri = LoginConstants.LogoutUri +
                "?id_token_hint=" +
                sessionUtil.getIdsIdToken() +
                "&post_logout_redirect_uri=" +
                LoginConstants.post_logout_redirect_uri
                ;

        // Calling this logs the user out locally as a side effect, so it belongs only on the
        // logout path.
        sessionUtil.clearUserSession();

        return logoutUri;
    }

    @Override
    public boolean shouldAuth() {
        return !sessionUtil.isUserLogged();
    }

    private String generateChallengeCode() {
        String code = CodeChallengeUtil.generateRandomCodeVerifier();

        Logcat.d(code);
        return code;
    }

    @Override
    public void authorize(
            LoginViewModel.AuthorizeListener listener
    ) {
        // Order of steps: server version, then client credentials, then endpoint discovery, then
        // the request intent handed to listener. An error on the version call ends in
        // onAuthorizedError.
        idsApi.getVersionServer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    try {
                        String s = body.string();
                        // Only the text before the first dot counts, e.g. "2.4.1" gives 2; with no
                        // dot, indexOf returns -1, substring throws, and the catch reports an
                        // error.
                        Logcat.d(s.substring(0, s.indexOf('.')));
                        version = Integer.parseInt(s.substring(0, s.indexOf('.')));

                        MySharedPreferences.setServerVersion(getContext(), version);

                        // The dev flag wins over the version; otherwise version 2 or higher
                        // selects the new production pair, e.g. 3 picks new and 1 picks old.
                        if (MySharedPreferences.getIsDev(getContext())) {
                            clientId = LoginConstants.DevClientId;
                            clientSecret = LoginConstants.DevClientSecret;
                        } else {
                            if (version >= 2) {
                                clientId = LoginConstants.ProdNewClientId;
                                clientSecret = LoginConstants.ProdNewClientSecret;
                            } else {
                                clientId = LoginConstants.ProdOldClientId;
                                clientSecret = LoginConstants.ProdOldClientSecret;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onAuthorizedError();
                        return;
                    }

                    Logcat.d(clientId);

                    AuthorizationServiceConfiguration.fetchFromIssuer(
                            Uri.parse(NetModule.IDS_API_URL),
                            (serviceConfiguration, ex) -> {
                                try {
                                    // The fetched configuration replaces the field so the later
                                    // token request targets the discovered token endpoint.
                                    this.serviceConfiguration = serviceConfiguration;

                                    AuthorizationRequest.Builder authRequestBuilder =
                                            new AuthorizationRequest.Builder(
                                                    this.serviceConfiguration,
                                                    clientId,
                                                    LoginConstants.ResponseType,
                                                    Uri.parse(LoginConstants.RedirectUri)
                                            );

                                    // Same verifier the token request sends for version 2 and up.
                                    authRequestBuilder.setCodeVerifier(verifierCode);
                                    authRequestBuilder.setScopes(LoginConstants.Scope);

                                    Map<String, String> params = new HashMap<>();
                                    // rmOff=true is added as given to the authorization request's
                                    // query.
                                    params.put("rmOff", "true");
                                    authRequestBuilder.setAdditionalParameters(params);

                                    AuthorizationRequest authRequest = authRequestBuilder.build();

                                    // The listener starts this intent under
                                    // AUTHORIZATION_REQUEST_CODE, and the result comes back
                                    // through LoginActivity.onActivityResult.
                                    listener.onAuthorized(getAuthService().getAuthorizationRequestIntent(authRequest));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    e.printStackTrace();
                                    listener.onAuthorizedError();
                                }
                            }
                    );

                }, e -> {
                    e.printStackTrace();
                    listener.onAuthorizedError();
                });

    }

    @Override
    public void setPostAuthData(Intent data) {
        this.data = data;
    }


    @Override
    public void postAuthorizationProcess(
            LoginViewModel.AuthorizeListener listener
    ) {
        // With no stored intent, a toast is shown and the activity closes without any listener
        // call.
        if (data == null) {
            Toast.makeText(getContext(), "Authorization failed", Toast.LENGTH_SHORT).show();
            navigator.get().finishActivity();
            return;
        }

        final AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
        final AuthorizationException ex = AuthorizationException.fromIntent(data);
        final AuthState state = new AuthState(response, ex);

        // The token exchange only runs when the intent carries an authorization response; an
        // error instead of one ends in onAuthorizedError.
        if (response == null) {
            // An error result carries no authorization response, so no token exchange is
            // attempted.
            listener.onAuthorizedError();
        } else {
            // A separate service for the exchange, disposed first thing in the callback whatever
            // the outcome.
            AuthorizationService service = new AuthorizationService(getContext());
            TokenRequest.Builder tokenRequestBuilder = new TokenRequest.Builder(
                    serviceConfiguration,
                    clientId
            );

            tokenRequestBuilder.setAuthorizationCode(response.authorizationCode);
            tokenRequestBuilder.setGrantType("authorization_code");
            tokenRequestBuilder.setRedirectUri(Uri.parse(LoginConstants.RedirectUri));

            // The verifier goes with the exchange only for server version 2 or higher, e.g.
            // version 1 sends code, grant type and redirect only.
            if (version >= 2) tokenRequestBuilder.setCodeVerifier(verifierCode);

            Logcat.d(NetModule.IDS_API_URL);
            Logcat.d(clientId);

            // The client secret is sent with HTTP Basic authentication.
            service.performTokenRequest(
                    tokenRequestBuilder.build(),
                    new ClientSecretBasic(clientSecret),
                    (tokenResponse, authException) -> {
                        service.dispose();
                        if (authException != null) {
                            Logcat.w("Token Exchange failed");
                            Crashlytics.logException(authException);
                            authException.printStackTrace();
                            listener.onAuthorizedError();
                        } else {
                            // If both tokenResponse and authException are null, nothing further
                            // happens and the listener is not called.
                            if (tokenResponse != null) {
                                state.update(tokenResponse, authException);

                                sessionUtil.setIdsIdToken(tokenResponse.idToken);
                                sessionUtil.setIdsAccessToken(tokenResponse.accessToken);
                                sessionUtil.setIdsRefreshToken(tokenResponse.refreshToken);

                                Logcat.e(String.valueOf(tokenResponse.accessTokenExpirationTime));

                                // AppAuth gives this as epoch milliseconds, the same form
                                // tokenTask stores.
                                sessionUtil.setExpiresIn(tokenResponse.accessTokenExpirationTime);

                                // Fetched on an I/O thread and handled on the main thread, since
                                // the handler builds dialogs and uses the view's inflater.
                                idsApi.getUserInfo()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(userInfo -> {
                                            // Saved even when null or empty, before the checks
                                            // below.
                                            sessionUtil.setSites(userInfo.getSites());

                                            if (userInfo.getSites() != null && !userInfo.getSites().isEmpty()) {
                                                // More than one site opens a chooser whose click
                                                // stores the site and moves to the PIN prompt;
                                                // exactly one is selected automatically; null or
                                                // empty ends in onAuthorizedError.
                                                if (userInfo.getSites().size() > 1) {
                                                    sitesDialog = DialogUtil.getSitesDialog(
                                                            getContext(),
                                                            userInfo.getSites(),
                                                            getView().getLayoutInflater(),
                                                            site -> {
                                                                sitesDialog.dismiss();

                                                                sessionUtil.setSelectedSite(site);
                                                                showPinDialog();
                                                            }
                                                    );

                                                    // Not cancelable, so the user must pick a site to
                                                    // continue.
                                                    sitesDialog.setCancelable(false);
                                                } else if (userInfo.getSites().size() == 1) {
                                                    sessionUtil.setSelectedSite(userInfo.getSites().get(0));
                                                    showPinDialog();
                                                } else {
                                                    Answers.getInstance().logCustom(new CustomEvent("no sites"));

                                                    listener.onAuthorizedError();
                                                }
                                            }else {
                                                listener.onAuthorizedError();
                                            }
                                        }, e -> {
                                            Crashlytics.logException(e);
                                            e.printStackTrace();
                                            listener.onAuthorizedError();
                                        });
                            }
                        }
                    }
            );
        }
    }

    /**
     * Yes opens PinActivity for setup under AUTHORIZATION_PIN, so LoginActivity handles the result
     * in that branch. No stores PIN off with "0000" and opens MainActivity.
     */
    public void showPinDialog() {
        // Kept in a field so the No handler can dismiss it.
        pinDialog = new AlertDialog.Builder(getContext())
                .setTitle(ResourceUtil.getString(R.string.title_pin_setup))
                .setMessage(ResourceUtil.getString(R.string.msg_pin_setup))
                .setPositiveButton(ResourceUtil.getString(R.string.yes), (dialog, which) -> {
                    Intent intent = new Intent(getContext(), PinActivity.class);
                    intent.putExtra("extra_show_pin_setup", true);
                    navigator.get().startActivityForResult(intent, LoginActivity.AUTHORIZATION_PIN);
                })
                .setNegativeButton(ResourceUtil.getString(R.string.no), (dialog, which) -> {
                    MySharedPreferences.setPin(getContext(), false, "0000");

                    pinDialog.dismiss();

                    navigator.get().startActivity(MainActivity.class);
                    navigator.get().finishActivity();
                })
                .create();

        pinDialog.show();
    }

    public void fetchServerVersion() {
    }


    /**
     * Used by authorize and postAuthorizationProcess; onAuthorized only comes from authorize,
     * while a successful postAuthorizationProcess continues through the dialogs without calling
     * either method.
     */
    public interface AuthorizeListener {

        void onAuthorized(Intent intent);

        void onAuthorizedError();
    }

}
