/*
 * Builds MainViewModel instances for Dagger: get pulls the four constructor dependencies from
 * their providers, constructs the view model, then hands the navigator provider to BaseViewModel's
 * member injector. create wraps a set of providers in a new factory, and newMainViewModel
 * constructs an instance with no navigator injection.
 */
package com.quavero.mobile.ui.main;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<SocketUtil> socketUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainViewModel_Factory(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SocketUtil> socketUtilProvider,
      Provider<Navigator> navigatorProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.socketUtilProvider = socketUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(
        sessionUtilProvider, repoProvider, apiProvider, socketUtilProvider, navigatorProvider);
  }

  public static MainViewModel provideInstance(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SocketUtil> socketUtilProvider,
      Provider<Navigator> navigatorProvider) {
    // Each dependency provider is asked once per built instance, so whether instances share a
    // dependency depends on that provider's scoping.
    MainViewModel instance =
        new MainViewModel(
            sessionUtilProvider.get(),
            repoProvider.get(),
            apiProvider.get(),
            socketUtilProvider.get());
    // The navigator has to be injected after construction because the constructor does not take
    // it, and getData reaches it through navigator.get().
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static MainViewModel_Factory create(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider,
      Provider<SocketUtil> socketUtilProvider,
      Provider<Navigator> navigatorProvider) {
    return new MainViewModel_Factory(
        sessionUtilProvider, repoProvider, apiProvider, socketUtilProvider, navigatorProvider);
  }

  /**
   * Unlike provideInstance, this leaves the navigator unset, so it must be injected before getData
   * needs to navigate.
   */
  public static MainViewModel newMainViewModel(
      SessionUtil sessionUtil, Repo repo, TbsApi api, SocketUtil socketUtil) {
    return new MainViewModel(sessionUtil, repo, api, socketUtil);
  }
}
