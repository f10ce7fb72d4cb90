/*
 * Dagger MembersInjector that fills an UpdateableFragment's injected fields from providers.
 * injectMembers first sets the view model through the base fragment's injector, then the update
 * manager. Each injection calls get() once on each provider.
 */
package com.quavero.mobile.ui.base.fragment;

import android.databinding.ViewDataBinding;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateableFragment_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel>
    implements MembersInjector<UpdateableFragment<B, V>> {
  /**
   * Supplies the view model handed to the base fragment's field.
   */
  private final Provider<V> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public UpdateableFragment_MembersInjector(
      Provider<V> viewModelProvider, Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel>
      MembersInjector<UpdateableFragment<B, V>> create(Provider<V> viewModelProvider,
          Provider<UpdateManager> mUpdateManagerProvider) {
    return new UpdateableFragment_MembersInjector<B, V>(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateableFragment<B, V> instance) {
    // The inherited view-model field is set before this class's own field, so superclass members
    // come first.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }

  /**
   * Static so other injectors can set just this field. It writes the package-private field
   * directly, so it must stay in this package.
   */
  public static <B extends ViewDataBinding, V extends MvvmViewModel>
      void injectMUpdateManager(
          UpdateableFragment<B, V> instance, UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }
}
