/*
 * Sets the two injected fields of a MainPlaceFragment: the view model, through the base fragment's
 * injector, and the update manager, through UpdateableFragment's injector. Each injectMembers call
 * resolves both providers once.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPlaceFragment_MembersInjector
    implements MembersInjector<MainPlaceFragment> {
  private final Provider<MainPlaceMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainPlaceFragment_MembersInjector(
      Provider<MainPlaceMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainPlaceFragment> create(
      Provider<MainPlaceMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainPlaceFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainPlaceFragment instance) {
    // The view model is injected as the MainPlaceMvvm.ViewModel interface, so the fragment talks
    // to whichever implementation the provider binds.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance, mUpdateManagerProvider.get());
  }
}
