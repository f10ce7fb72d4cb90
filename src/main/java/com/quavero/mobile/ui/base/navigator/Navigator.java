package com.quavero.mobile.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets view models start and finish activities without holding an activity themselves.
 */
public interface Navigator {

    void finishActivity();

    void startActivity(Intent intent);

    void startActivity(Class<? extends Activity> activityClass);

    void startActivityForResult(Intent intent, int requestCode);
}
