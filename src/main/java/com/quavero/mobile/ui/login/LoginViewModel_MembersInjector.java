/*
 * Dagger members injector for LoginViewModel that only sets the base class's navigator provider;
 * the constructor dependencies come from LoginViewModel_Factory.
 */
package com.quavero.mobile.ui.login;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public LoginViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Navigator> navigatorProvider) {
    return new LoginViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Passes the provider, not an instance, so each navigator.get() call fetches from it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
