/*
 * Fills the view model and Realm fields of a BaseActivity for Dagger. injectMembers first pulls
 * one value from the view model provider, then one from the Realm provider, and hands each to its
 * static setter. The setters write the fields directly and can also be called on their own.
 */
package com.quavero.mobile.ui.base;

import android.databinding.ViewDataBinding;

import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
        implements MembersInjector<BaseActivity<B, V>> {
    /**
     * Each injectMembers call asks both providers once, so whether activities share an instance
     * depends on how the providers are scoped.
     */
    private final Provider<V> viewModelProvider;
    private final Provider<Realm> realmProvider;

    public BaseActivity_MembersInjector(
            Provider<V> viewModelProvider, Provider<Realm> realmProvider) {
        this.viewModelProvider = viewModelProvider;
        this.realmProvider = realmProvider;
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel>
    MembersInjector<BaseActivity<B, V>> create(
            Provider<V> viewModelProvider, Provider<Realm> realmProvider) {
        return new BaseActivity_MembersInjector<B, V>(viewModelProvider, realmProvider);
    }

    @Override
    public void injectMembers(BaseActivity<B, V> instance) {
        injectViewModel(instance, viewModelProvider.get());
        injectRealm(instance, realmProvider.get());
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel>
    void injectViewModel(BaseActivity<B, V> instance, V viewModel) {
        // Writes the field directly with no null check, so the field must be reachable from this
        // package.
        instance.viewModel = viewModel;
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel>
    void injectRealm(BaseActivity<B, V> instance, Realm realm) {
        instance.realm = realm;
    }
}
