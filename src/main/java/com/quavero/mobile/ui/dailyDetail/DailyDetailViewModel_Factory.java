/*
 * Creates DailyDetailViewModel instances for Dagger. get draws a repo, api and session from the
 * providers on each call and builds the view model through its constructor. It then sets the
 * navigator held by the base class through BaseViewModel_MembersInjector. create wraps the four
 * providers in a factory, while newDailyDetailViewModel uses the constructor alone and leaves the
 * navigator unset.
 */
package com.quavero.mobile.ui.dailyDetail;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDetailViewModel_Factory implements Factory<DailyDetailViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  /**
   * Not a constructor argument; it only feeds the base class's navigator.
   */
  private final Provider<Navigator> navigatorProvider;

  public DailyDetailViewModel_Factory(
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
  public DailyDetailViewModel get() {
    return provideInstance(repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  public static DailyDetailViewModel provideInstance(
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    DailyDetailViewModel instance =
        new DailyDetailViewModel(
            repoProvider.get(), apiProvider.get(), sessionUtilProvider.get());
    // The navigator is set after construction, so the constructor cannot use it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static DailyDetailViewModel_Factory create(
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Navigator> navigatorProvider) {
    return new DailyDetailViewModel_Factory(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  public static DailyDetailViewModel newDailyDetailViewModel(
      Repo repo, TbsApi api, SessionUtil sessionUtil) {
    return new DailyDetailViewModel(repo, api, sessionUtil);
  }
}
