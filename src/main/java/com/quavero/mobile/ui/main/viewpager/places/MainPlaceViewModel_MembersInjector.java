/*
 * Injects into an existing MainPlaceViewModel only the navigator field declared on BaseViewModel,
 * by passing its provider to BaseViewModel_MembersInjector; the constructor-injected dependencies
 * are not set here.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPlaceViewModel_MembersInjector implements MembersInjector<MainPlaceViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainPlaceViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainPlaceViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new MainPlaceViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainPlaceViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
