/*
 * Dagger factory for UserSwitchViewModel. Each get() resolves the Repo and TbsApi providers,
 * builds a new instance through the constructor and then passes the navigator provider to
 * BaseViewModel_MembersInjector, so the navigator is never available inside the constructor.
 * newUserSwitchViewModel builds an instance without that injection step.
 */
package com.quavero.mobile.ui.userSwitch;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from its two constructor dependencies, then sets the navigator through the
 * base injector.
 */
public final class UserSwitchViewModel_Factory implements Factory<UserSwitchViewModel> {
  /**
   * Held unresolved and read again on each get().
   */
  private final Provider<Repo> repoProvider;

  private final Provider<TbsApi> apiProvider;

  private final Provider<Navigator> navigatorProvider;

  public UserSwitchViewModel_Factory(Provider<Repo> repoProvider, Provider<TbsApi> apiProvider,
      Provider<Navigator> navigatorProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserSwitchViewModel get() {
    // Each call returns a fresh instance, and no instance is cached here.
    return provideInstance(repoProvider, apiProvider, navigatorProvider);
  }

  public static UserSwitchViewModel provideInstance(Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider, Provider<Navigator> navigatorProvider) {
    UserSwitchViewModel instance = new UserSwitchViewModel(repoProvider.get(), apiProvider.get());
    // The navigator is injected after construction, through the base class injector.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  public static UserSwitchViewModel_Factory create(Provider<Repo> repoProvider,
      Provider<TbsApi> apiProvider, Provider<Navigator> navigatorProvider) {
    return new UserSwitchViewModel_Factory(repoProvider, apiProvider, navigatorProvider);
  }

  public static UserSwitchViewModel newUserSwitchViewModel(Repo repo, TbsApi api) {
    // Leaves the navigator unset, since only provideInstance calls injectNavigator.
    return new UserSwitchViewModel(repo, api);
  }
}
