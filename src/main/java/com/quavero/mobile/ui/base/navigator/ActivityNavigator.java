/*
 * Implements Navigator by forwarding each call unchanged to the AppCompatActivity given at
 * construction.
 */
package com.quavero.mobile.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Navigator acting on one activity. Results of startActivityForResult arrive in that activity's
 * own onActivityResult.
 */
public class ActivityNavigator implements Navigator {

    /**
     * In FragmentModule this is the fragment's host activity at the moment the navigator is first
     * provided, and it is kept from then on.
     */
    protected final AppCompatActivity activity;

    public ActivityNavigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass) {
        // Builds an explicit intent with the activity as context and no extras or flags.
        activity.startActivity(new Intent(activity, activityClass));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
