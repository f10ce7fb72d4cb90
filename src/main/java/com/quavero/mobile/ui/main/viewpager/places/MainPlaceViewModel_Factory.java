/*
 * Creates MainPlaceViewModel instances for Dagger. get() takes a repository, session util and API
 * from their providers, calls the constructor, and then injects the navigator declared on
 * BaseViewModel through its members injector. Each get() call returns a new instance.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPlaceViewModel_Factory implements Factory<MainPlaceViewModel> {
  private final Provider<Repo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<IdsApi> idsApiProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainPlaceViewModel_Factory(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.idsApiProvider = idsApiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainPlaceViewModel get() {
    return provideInstance(
        repoProvider, sessionUtilProvider, idsApiProvider, navigatorProvider);
  }

  /**
   * Constructor arguments come first and the navigator is set after construction, so the navigator
   * is not available inside the constructor.
   */
  public static MainPlaceViewModel provideInstance(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    MainPlaceViewModel instance = new MainPlaceViewModel(
        repoProvider.get(), sessionUtilProvider.get(), idsApiProvider.get());
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static MainPlaceViewModel_Factory create(
      Provider<Repo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    return new MainPlaceViewModel_Factory(
        repoProvider, sessionUtilProvider, idsApiProvider, navigatorProvider);
  }

  /**
   * Calls only the constructor, so the instance it returns has no navigator injected.
   */
  public static MainPlaceViewModel newMainPlaceViewModel(Repo repo, SessionUtil sessionUtil,
      IdsApi idsApi) {
    return new MainPlaceViewModel(repo, sessionUtil, idsApi);
  }
}
