/*
 * Builds MainReportMonthViewModel instances for Dagger: each get() call pulls a Repo and a
 * SessionUtil from their providers, constructs the view model with them, then hands the Navigator
 * provider to the base view model's members injector. The static create wraps three providers in a
 * new factory, while newMainReportMonthViewModel constructs the view model directly and sets no
 * navigator.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainReportMonthViewModel_Factory implements Factory<MainReportMonthViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainReportMonthViewModel_Factory(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainReportMonthViewModel get() {
    return provideInstance(repoProvider, sessionUtilProvider, navigatorProvider);
  }

  /**
   * Constructor arguments are resolved first and the navigator is injected afterwards, passed as
   * the Provider itself rather than a resolved Navigator, so the instance is complete only when
   * this method returns.
   */
  public static MainReportMonthViewModel provideInstance(Provider<Repo> repoProvider, Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    MainReportMonthViewModel instance = new MainReportMonthViewModel(repoProvider.get(), sessionUtilProvider.get());
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static MainReportMonthViewModel_Factory create(Provider<Repo> repoProvider, Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    return new MainReportMonthViewModel_Factory(repoProvider, sessionUtilProvider, navigatorProvider);
  }

  public static MainReportMonthViewModel newMainReportMonthViewModel(Repo repo,
      SessionUtil sessionUtil) {
    return new MainReportMonthViewModel(repo, sessionUtil);
  }
}
