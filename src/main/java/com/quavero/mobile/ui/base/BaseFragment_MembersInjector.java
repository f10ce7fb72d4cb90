/*
 * Dagger injector that sets only the view model field of a BaseFragment, taking a value from its
 * provider on each injectMembers call; the static setter can also be used alone.
 */
package com.quavero.mobile.ui.base;

import android.databinding.ViewDataBinding;

import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
        implements MembersInjector<BaseFragment<B, V>> {
    private final Provider<V> viewModelProvider;

    public BaseFragment_MembersInjector(Provider<V> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel>
    MembersInjector<BaseFragment<B, V>> create(Provider<V> viewModelProvider) {
        return new BaseFragment_MembersInjector<B, V>(viewModelProvider);
    }

    @Override
    public void injectMembers(BaseFragment<B, V> instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel>
    void injectViewModel(BaseFragment<B, V> instance, V viewModel) {
        // Assigns the field directly with no null check; if it is left null, setAndBindContentView
        // throws later.
        instance.viewModel = viewModel;
    }
}
