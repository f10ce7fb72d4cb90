/*
 * Builds PinViewModel instances for injection. get passes the current value of four providers to
 * the constructor, then hands the Navigator provider itself, not a value, to
 * BaseViewModel_MembersInjector, so the view model resolves it only when it calls navigator.get().
 * The constructor and create only capture the providers; newPinViewModel constructs without
 * setting a navigator.
 */
package com.quavero.mobile.ui.pin;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> tbsApiProvider;

  private final Provider<IdsApi> idsApiProvider;

  private final Provider<Navigator> navigatorProvider;

  public PinViewModel_Factory(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> tbsApiProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.tbsApiProvider = tbsApiProvider;
    this.idsApiProvider = idsApiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PinViewModel get() {
    // Each call builds a new PinViewModel; nothing in this class caches an instance.
    return provideInstance(
        sessionUtilProvider,
        repoProvider,
        tbsApiProvider,
        idsApiProvider,
        navigatorProvider);
  }

  public static PinViewModel provideInstance(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> tbsApiProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    PinViewModel instance =
        new PinViewModel(
            sessionUtilProvider.get(), repoProvider.get(), tbsApiProvider.get(), idsApiProvider.get());
    // The navigator is injected after construction, so it is unset while the constructor runs.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static PinViewModel_Factory create(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> tbsApiProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    return new PinViewModel_Factory(
        sessionUtilProvider, repoProvider, tbsApiProvider, idsApiProvider, navigatorProvider);
  }

  /**
   * Leaves the navigator unset, so it must be injected before setup, checkPin or a fingerprint
   * success call navigator.get().
   */
  public static PinViewModel newPinViewModel(
      SessionUtil sessionUtil, Repo repo, TbsApi tbsApi, IdsApi idsApi) {
    return new PinViewModel(sessionUtil, repo, tbsApi, idsApi);
  }
}
