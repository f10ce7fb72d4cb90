/*
 * Dagger factory for MainReportViewModel. get() builds the view model with the Repo and
 * SessionUtil taken from their providers, then injects the Navigator provider through the
 * BaseViewModel helper. The static create wraps the three providers in a factory.
 * newMainReportViewModel calls the constructor only and skips the navigator injection.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainReportViewModel_Factory implements Factory<MainReportViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainReportViewModel_Factory(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainReportViewModel get() {
    // Each call builds a new instance; this factory does not cache it.
    return provideInstance(repoProvider, sessionUtilProvider, navigatorProvider);
  }

  public static MainReportViewModel provideInstance(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    MainReportViewModel instance =
        new MainReportViewModel(repoProvider.get(), sessionUtilProvider.get());
    // The Navigator is handed over as a provider rather than a resolved value, so it is resolved
    // later inside the base view model.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static MainReportViewModel_Factory create(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    return new MainReportViewModel_Factory(
        repoProvider, sessionUtilProvider, navigatorProvider);
  }

  /**
   * Builds an instance without a navigator; callers must inject one themselves if they need it.
   */
  public static MainReportViewModel newMainReportViewModel(Repo repo, SessionUtil sessionUtil) {
    return new MainReportViewModel(repo, sessionUtil);
  }
}
