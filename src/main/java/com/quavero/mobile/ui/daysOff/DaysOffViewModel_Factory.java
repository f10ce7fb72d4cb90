/*
 * Creates DaysOffViewModel instances for the dependency graph. get builds one from the repository,
 * API and session providers and then hands the navigator provider to the base view model's
 * injector. The constructor and create only store the four providers. newDaysOffViewModel builds
 * an instance directly from ready values and sets no navigator.
 */
package com.quavero.mobile.ui.daysOff;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysOffViewModel_Factory implements Factory<DaysOffViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public DaysOffViewModel_Factory(Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DaysOffViewModel get() {
    // There is no caching here, so every get call constructs a new view model.
    return provideInstance(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  public static DaysOffViewModel provideInstance(
      Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    DaysOffViewModel instance =
        new DaysOffViewModel(repoProvider.get(), apiProvider.get(), sessionUtilProvider.get());
    // The Provider itself is passed rather than a navigator taken from it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static DaysOffViewModel_Factory create(
      Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    return new DaysOffViewModel_Factory(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  public static DaysOffViewModel newDaysOffViewModel(Repo repo, TbsApi api,
      SessionUtil sessionUtil) {
    // Unlike provideInstance, this sets no navigator.
    return new DaysOffViewModel(repo, api, sessionUtil);
  }
}
