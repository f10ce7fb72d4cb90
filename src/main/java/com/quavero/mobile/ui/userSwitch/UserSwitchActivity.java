/*
 * Activity for the user switch screen. onCreate injects the activity, binds activity_switch_user,
 * makes the layout's toolbar the action bar with an up arrow, colours it and sets the title. The
 * up arrow is handled as a back press.
 */
package com.quavero.mobile.ui.userSwitch;

import android.os.Bundle;
import android.view.MenuItem;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ActivitySwitchUserBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.util.ResourceUtil;

/**
 * Screen for switching to another user. Nothing starts it yet, and its user list stays empty.
 */
public class UserSwitchActivity extends BaseActivity<ActivitySwitchUserBinding, UserSwitchMvvm.ViewModel>
        implements UserSwitchMvvm.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_switch_user, savedInstanceState);

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is read only after setSupportActionBar has installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarColor(binding.toolbar);
        setTitle(ResourceUtil.getString(R.string.switch_user));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts as back, and the call still falls through to super, whose result
            // is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
