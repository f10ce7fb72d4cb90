/*
 * Supplies the navigator to an existing MainReportMonthViewModel: create wraps a Navigator
 * provider, and injectMembers forwards that provider to the base view model's injector, the only
 * member this class sets.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportMonthViewModel_MembersInjector implements MembersInjector<MainReportMonthViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainReportMonthViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainReportMonthViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new MainReportMonthViewModel_MembersInjector(navigatorProvider);
  }

  /**
   * Passes the provider object, not a resolved Navigator, so each instance receives that same
   * provider.
   */
  @Override
  public void injectMembers(MainReportMonthViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
