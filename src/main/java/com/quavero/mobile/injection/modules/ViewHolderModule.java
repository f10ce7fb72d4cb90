/*
 * Dagger module supplying view-holder-scoped objects taken from the activity that hosts a given
 * view: its support fragment manager, the activity itself as the @ActivityContext Context, and a
 * navigator built on it. The constructor captures the activity once, and every provider reads that
 * field.
 */
package com.quavero.mobile.injection.modules;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavero.mobile.injection.qualifier.ActivityContext;
import com.quavero.mobile.injection.scopes.PerViewHolder;
import com.quavero.mobile.ui.base.navigator.ActivityNavigator;
import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewHolderModule {

    private final AppCompatActivity activity;

    public ViewHolderModule(View view) {
        // The view must have an AppCompatActivity as its context, or this cast throws
        // ClassCastException when the module is built.
        activity = (AppCompatActivity) view.getContext();
    }

    @Provides
    @PerViewHolder
    FragmentManager provideFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Provides
    @PerViewHolder
    @ActivityContext
    Context provideActivityContext() {
        return activity;
    }

    @Provides
    @PerViewHolder
    Navigator provideNavigator() {
        return new ActivityNavigator(activity);
    }

}
