/*
 * Dagger factory for RequestsViewModel. It holds unresolved providers, and each get() resolves the
 * three constructor dependencies, builds a new instance and then hands the navigator provider to
 * BaseViewModel_MembersInjector. Because the navigator is set after construction, the constructor
 * cannot use it. newRequestsViewModel builds an instance through the constructor alone and leaves
 * the navigator out.
 */
package com.quavero.mobile.ui.requests;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from its three constructor dependencies, then sets the navigator through
 * the base injector.
 */
public final class RequestsViewModel_Factory implements Factory<RequestsViewModel> {
  /**
   * Providers are stored as given and are only asked for values inside provideInstance.
   */
  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public RequestsViewModel_Factory(Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RequestsViewModel get() {
    // Every call builds a new view model; this factory keeps no instance between calls.
    return provideInstance(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  public static RequestsViewModel provideInstance(
      Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    RequestsViewModel instance =
        new RequestsViewModel(repoProvider.get(), apiProvider.get(), sessionUtilProvider.get());
    // Runs after the constructor returns and receives the navigator provider itself rather than a
    // resolved navigator.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static RequestsViewModel_Factory create(
      Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider, Provider<Navigator> navigatorProvider) {
    return new RequestsViewModel_Factory(
        repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
  }

  /**
   * Skips injectNavigator, so only instances from get or provideInstance go through the base
   * injector.
   */
  public static RequestsViewModel newRequestsViewModel(Repo repo, TbsApi api,
      SessionUtil sessionUtil) {
    return new RequestsViewModel(repo, api, sessionUtil);
  }
}
