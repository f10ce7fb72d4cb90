/*
 * Fills the fields MainSettingsFragment inherits: the view model through BaseFragment's injector
 * and the update manager through UpdateableFragment's. Each injection asks the provider for a new
 * value.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSettingsFragment_MembersInjector
    implements MembersInjector<MainSettingsFragment> {
  private final Provider<MainSettingsMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainSettingsFragment_MembersInjector(
      Provider<MainSettingsMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<MainSettingsMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainSettingsFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    // The view model comes from its provider on each injectMembers call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    UpdateableFragment_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }
}
