package com.quavero.mobile.injection.modules;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.quavero.mobile.injection.qualifier.ChildFragmentManager;
import com.quavero.mobile.injection.qualifier.DefaultFragmentManager;
import com.quavero.mobile.injection.scopes.PerFragment;
import com.quavero.mobile.ui.base.navigator.ActivityNavigator;
import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.Module;
import dagger.Provides;

/*
* Provide objects which are tied to the object graph for the lifespan of a
* fragment
* */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Acts on the host activity. Called lazily, at the first navigator.get(), when the fragment
     * is attached.
     */
    @Provides
    @PerFragment
    Navigator provideNavigator() {
        return new ActivityNavigator((AppCompatActivity) mFragment.getActivity());
    }

    @Provides
    @PerFragment
    @ChildFragmentManager
    FragmentManager provideChildFragmentManager() {
        return mFragment.getChildFragmentManager();
    }

    @Provides
    @PerFragment
    @DefaultFragmentManager
    FragmentManager provideDefaultFragmentManager() {
        return mFragment.getFragmentManager();
    }

}
