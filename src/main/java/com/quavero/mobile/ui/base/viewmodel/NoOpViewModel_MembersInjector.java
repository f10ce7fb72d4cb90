/*
 * Injects a NoOpViewModel's only injected member, the inherited Navigator provider, by delegating
 * to BaseViewModel's static helper.
 */
package com.quavero.mobile.ui.base.viewmodel;

import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoOpViewModel_MembersInjector implements MembersInjector<NoOpViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public NoOpViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NoOpViewModel> create(Provider<Navigator> navigatorProvider) {
    return new NoOpViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NoOpViewModel instance) {
    // Passes the provider itself, not a resolved Navigator, to match the field's Provider type.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
