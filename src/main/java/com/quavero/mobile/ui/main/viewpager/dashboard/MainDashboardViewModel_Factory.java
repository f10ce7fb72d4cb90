/*
 * Builds MainDashboardViewModel instances for Dagger. Each get() pulls a Repo, a TbsApi and a
 * SessionUtil from the held providers and passes them to the constructor. It then sets the
 * navigator field through the base view model's injector. Whether each call gets new or shared
 * dependencies depends on how those providers are scoped.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDashboardViewModel_Factory implements Factory<MainDashboardViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainDashboardViewModel_Factory(
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainDashboardViewModel get() {
    return provideInstance(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  /**
   * Construction comes first and member injection second, so the navigator is not yet set while
   * the view model's constructor runs.
   */
  public static MainDashboardViewModel provideInstance(
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    MainDashboardViewModel instance =
        new MainDashboardViewModel(
            repoProvider.get(), apiProvider.get(), sessionUtilProvider.get());
    // Passes the Provider itself rather than a resolved Navigator, unlike the three constructor
    // arguments, which are resolved with get().
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  /**
   * Only wraps the providers. No view model is built until get() is called.
   */
  public static MainDashboardViewModel_Factory create(
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    return new MainDashboardViewModel_Factory(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  /**
   * Builds a view model without setting its navigator. A caller who needs navigation must inject
   * it separately.
   */
  public static MainDashboardViewModel newMainDashboardViewModel(
      Repo repo, TbsApi api, SessionUtil sessionUtil) {
    return new MainDashboardViewModel(repo, api, sessionUtil);
  }
}
