/*
 * Builds MainReportWeekViewModel for Dagger. The Repo and SessionUtil providers feed the
 * constructor, and the Navigator provider is injected afterwards through
 * BaseViewModel_MembersInjector. get and provideInstance create a new view model on every call.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainReportWeekViewModel_Factory implements Factory<MainReportWeekViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainReportWeekViewModel_Factory(Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainReportWeekViewModel get() {
    // Delegates to the static builder so that get and the static path construct in the same way.
    return provideInstance(repoProvider, sessionUtilProvider, navigatorProvider);
  }

  public static MainReportWeekViewModel provideInstance(Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    MainReportWeekViewModel instance =
        new MainReportWeekViewModel(repoProvider.get(), sessionUtilProvider.get());
    // The navigator is set only after construction. Code in the constructor, such as setThisWeek,
    // must not rely on it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static MainReportWeekViewModel_Factory create(Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    return new MainReportWeekViewModel_Factory(repoProvider, sessionUtilProvider, navigatorProvider);
  }

  public static MainReportWeekViewModel newMainReportWeekViewModel(Repo repo,
      SessionUtil sessionUtil) {
    // Builds from ready instances and injects no navigator.
    return new MainReportWeekViewModel(repo, sessionUtil);
  }
}
