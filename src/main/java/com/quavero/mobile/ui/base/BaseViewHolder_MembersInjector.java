/*
 * Dagger injector that fills the view model field of a BaseViewHolder. injectMembers asks the
 * provider for one value and passes it to the static setter, which can also be called on its own.
 */
package com.quavero.mobile.ui.base;

import android.databinding.ViewDataBinding;

import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewHolder_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
        implements MembersInjector<BaseViewHolder<B, V>> {
    private final Provider<V> viewModelProvider;

    public BaseViewHolder_MembersInjector(Provider<V> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel> MembersInjector<BaseViewHolder<B, V>> create(Provider<V> viewModelProvider) {
        return new BaseViewHolder_MembersInjector<B, V>(viewModelProvider);
    }

    @Override
    public void injectMembers(BaseViewHolder<B, V> instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(BaseViewHolder<B, V> instance, V viewModel) {
        // Assigns the field directly, so injecting the same holder again replaces the old model
        // with whatever the provider returns then.
        instance.viewModel = viewModel;
    }
}
