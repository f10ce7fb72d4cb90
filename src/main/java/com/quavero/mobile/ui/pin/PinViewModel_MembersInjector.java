/*
 * Injects the Navigator provider into an existing PinViewModel through
 * BaseViewModel_MembersInjector, the same step PinViewModel_Factory performs after construction,
 * without resolving the navigator yet.
 */
package com.quavero.mobile.ui.pin;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinViewModel_MembersInjector implements MembersInjector<PinViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public PinViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PinViewModel> create(Provider<Navigator> navigatorProvider) {
    return new PinViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PinViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
