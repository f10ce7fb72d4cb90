/*
 * Dagger factory for LoginViewModel. get() calls the constructor with the current values of the
 * four constructor providers, then hands the Navigator provider itself, not an instance, to
 * BaseViewModel_MembersInjector, so the view model resolves navigator.get() each time it
 * navigates. create only wraps the providers; each get() builds a new instance.
 */
package com.quavero.mobile.ui.login;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> tbsApiProvider;

  private final Provider<IdsApi> idsApiProvider;

  private final Provider<Navigator> navigatorProvider;

  public LoginViewModel_Factory(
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
  public LoginViewModel get() {
    return provideInstance(
        sessionUtilProvider, repoProvider, tbsApiProvider, idsApiProvider, navigatorProvider);
  }

  /**
   * Constructor injection comes first and field injection second, so the navigator is not
   * available inside the constructor.
   */
  public static LoginViewModel provideInstance(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> tbsApiProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    LoginViewModel instance =
        new LoginViewModel(
            sessionUtilProvider.get(), repoProvider.get(), tbsApiProvider.get(), idsApiProvider.get());
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<SessionUtil> sessionUtilProvider,
      Provider<Repo> repoProvider,
      Provider<TbsApi> tbsApiProvider,
      Provider<IdsApi> idsApiProvider,
      Provider<Navigator> navigatorProvider) {
    return new LoginViewModel_Factory(
        sessionUtilProvider, repoProvider, tbsApiProvider, idsApiProvider, navigatorProvider);
  }

  /**
   * Builds the view model without setting the navigator; a caller using this must inject it
   * separately before any navigation.
   */
  public static LoginViewModel newLoginViewModel(
      SessionUtil sessionUtil, Repo repo, TbsApi tbsApi, IdsApi idsApi) {
    return new LoginViewModel(sessionUtil, repo, tbsApi, idsApi);
  }
}
