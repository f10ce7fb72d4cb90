/*
 * Injects only the navigator provider into an existing DaysOffViewModel through the base view
 * model's injector, leaving the constructor-set fields untouched and passing the provider as it
 * is.
 */
package com.quavero.mobile.ui.daysOff;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaysOffViewModel_MembersInjector
    implements MembersInjector<DaysOffViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public DaysOffViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DaysOffViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new DaysOffViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DaysOffViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
