/*
 * Provides activity-bound objects drawn from the one AppCompatActivity given to the constructor:
 * the activity as an @ActivityContext Activity, its support FragmentManager, and an
 * ActivityNavigator. All three are @PerActivity.
 */
package com.quavero.mobile.injection.modules;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.quavero.mobile.injection.qualifier.ActivityContext;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.navigator.ActivityNavigator;
import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.Provides;

/*
* Provide objects which are tied to the object graph for the lifespan of an
* activity
* */
@dagger.Module
public class ActivityModule {

    /**
     * Held for the module's whole lifetime. Every provider method reads it when called.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Activity provideActivityContext() {
        return mActivity;
    }

    @Provides
    @PerActivity
    FragmentManager provideFragmentManager() {
        // Read from the activity when this method runs, not when the module is constructed.
        return mActivity.getSupportFragmentManager();
    }

    @Provides
    @PerActivity
    Navigator provideNavigator() {
        // Creates a new navigator on every call, so any reuse across requests relies on the
        // @PerActivity scope.
        return new ActivityNavigator(mActivity);
    }


}
