/*
 * Supplies the navigator to an already built MainViewModel by delegating to BaseViewModel's
 * injector; MainViewModel's own fields carry no injection annotations, so the navigator is the
 * only member set here.
 */
package com.quavero.mobile.ui.main;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<Navigator> navigatorProvider) {
    return new MainViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
