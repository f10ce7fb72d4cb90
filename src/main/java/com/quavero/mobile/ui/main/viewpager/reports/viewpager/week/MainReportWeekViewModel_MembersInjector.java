/*
 * Injects the Navigator into an existing MainReportWeekViewModel through the base view model's
 * injector. Constructor arguments are handled by the factory.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportWeekViewModel_MembersInjector
    implements MembersInjector<MainReportWeekViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainReportWeekViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainReportWeekViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new MainReportWeekViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainReportWeekViewModel instance) {
    // Only the navigator is set here. repo and sessionUtil come from the constructor.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
