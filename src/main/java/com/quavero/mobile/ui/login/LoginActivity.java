/*
 * Drives sign-in as a small state machine in onResume: flags set by onCreate and onActivityResult
 * decide whether it logs out through a Custom Tab, starts browser authorization, finishes the
 * token exchange, opens the PIN screen or goes straight to MainActivity. When a started activity
 * returns, Android calls onActivityResult before onResume, so the flags set there pick the very
 * next onResume branch. LoginViewModel does the network work and reports back through listener,
 * which either launches the authorization intent for a result or shows an error and closes the
 * screen.
 */
package com.quavero.mobile.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;
import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ActivityLoginBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.main.viewpager.MainAdapter;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.UpdateManager;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginMvvm.ViewModel>
        implements LoginMvvm.View {

    /**
     * Request code for the authorization intent started by listener.onAuthorized; an OK result
     * with this code leads to the token exchange.
     */
    public static final int AUTHORIZATION_REQUEST_CODE = 105;
    /**
     * Also used by LoginViewModel.showPinDialog for the PIN setup, so that result lands in its own
     * branch of onActivityResult.
     */
    public static final int AUTHORIZATION_PIN = 106;

    @Inject
    UpdateManager mUpdateManager;

    MainAdapter mainAdapter;

    /**
     * One callback is passed to both authorize and postAuthorizationProcess; success launches the
     * browser intent for a result, and any error shows a toast and finishes the activity.
     */
    LoginViewModel.AuthorizeListener listener = new LoginViewModel.AuthorizeListener() {
        @Override
        public void onAuthorized(Intent authIntent) {
            startActivityForResult(authIntent, AUTHORIZATION_REQUEST_CODE);
        }

        @Override
        public void onAuthorizedError() {
            Toast.makeText(LoginActivity.this, ResourceUtil.getString(R.string.error_authentication), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Taken from the launch intent's extra_is_logout; while true, the next onResume opens the
     * logout page instead of checking the session.
     */
    boolean isLogout = false;

    /**
     * Return markers written by onActivityResult and read by onResume; after a successful result
     * exactly one of them is true.
     */
    boolean isReturnFromAuth = false;
    boolean isReturnFromPin = false;
    boolean shouldCallPostAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_login, savedInstanceState);

        isLogout = getIntent().getBooleanExtra("extra_is_logout", false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logcat.d("result " + resultCode);

        // The returned intent is parked in the view model because postAuthorizationProcess runs
        // only in the following onResume.
        if (requestCode == AUTHORIZATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.setPostAuthData(intent);

            isReturnFromAuth = true;
            isReturnFromPin = false;
            isLogout = false;
        } else if (requestCode == AUTHORIZATION_PIN && resultCode == Activity.RESULT_OK) {
            isReturnFromAuth = false;
            isReturnFromPin = true;
            isLogout = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isLogout) {
            Logcat.e("LOGOUT");

            // Flags are cleared before leaving; getLogoutUri also wipes the stored session, so the
            // onResume after returning from the tab finds no login and starts authorization again.
            isLogout = false;
            isReturnFromAuth = false;
            isReturnFromPin = false;

            new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(viewModel.getLogoutUri()));
        } else {

            if (isReturnFromPin) {
                Logcat.e("SUCCESSGUL PIN");

                // The show-PIN flag is turned off once the PIN screen has returned OK, then
                // MainActivity replaces this screen.
                MySharedPreferences.setShowPin(this, false);

                // The splash is swapped for the loading view while the next step runs.
                binding.splash.setVisibility(View.GONE);
                binding.loading.setVisibility(View.VISIBLE);

                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (isReturnFromAuth) {
                Logcat.e("SUCCESSFUL AUTH");

                binding.splash.setVisibility(View.GONE);
                binding.loading.setVisibility(View.VISIBLE);

                // Token exchange, user info and site choice run in the view model; failures return
                // through listener.onAuthorizedError.
                viewModel.postAuthorizationProcess(listener);

            } else {
                Logcat.e("ON RESUME");
                // No pending return: with no logged-in user a new authorization starts; otherwise
                // the PIN screen opens if the stored flag asks for it, else MainActivity.
                if (viewModel.shouldAuth()) {
                    shouldCallPostAuth = true;

                    Logcat.e("NOT LOGGED IN");

                    viewModel.authorize(listener);

                } else {
                    shouldCallPostAuth = false;

                    Logcat.e("STILL LOGGED IN");

                    if (MySharedPreferences.getShowPin(this)) {
                        Intent intent = new Intent(this, PinActivity.class);
                        // false requests PIN entry, unlike showPinDialog, which passes true for
                        // setup.
                        intent.putExtra("extra_show_pin_setup", false);
                        startActivityForResult(intent, AUTHORIZATION_PIN);
                    } else {
                        binding.splash.setVisibility(View.GONE);
                        binding.loading.setVisibility(View.VISIBLE);

                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
