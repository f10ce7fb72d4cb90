/*
 * Fills in the navigator on a MainDashboardViewModel that already exists. It holds only the
 * navigator provider and hands the actual assignment to the base view model's injector, the same
 * call the factory makes after construction.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDashboardViewModel_MembersInjector
    implements MembersInjector<MainDashboardViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainDashboardViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainDashboardViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new MainDashboardViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainDashboardViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
