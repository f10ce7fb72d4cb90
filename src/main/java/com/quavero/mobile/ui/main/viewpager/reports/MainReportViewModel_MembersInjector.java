/*
 * Dagger members injector for MainReportViewModel that sets only the Navigator provider on an
 * existing instance.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportViewModel_MembersInjector
    implements MembersInjector<MainReportViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainReportViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainReportViewModel> create(Provider<Navigator> navigatorProvider) {
    return new MainReportViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainReportViewModel instance) {
    // Passes the provider itself, not navigatorProvider.get(), matching the way the factory
    // injects it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
