/*
 * Builds MainSettingsViewModel instances for Dagger: get pulls a SessionUtil, Repo and IdsApi from
 * their providers, passes them to the constructor, then injects the Navigator provider through the
 * base view model's member injector. The static create wraps four providers in a factory, while
 * newMainSettingsViewModel only calls the constructor and sets no navigator.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSettingsViewModel_Factory implements Factory<MainSettingsViewModel> {
	private final Provider<SessionUtil> sessionUtilProvider;

	private final Provider<Repo> repoProvider;

	private final Provider<IdsApi> apiProvider;

	private final Provider<Navigator> navigatorProvider;

	public MainSettingsViewModel_Factory(
			Provider<SessionUtil> sessionUtilProvider, 
			Provider<Repo> repoProvider, 
			Provider<IdsApi> apiProvider, 
			Provider<Navigator> navigatorProvider) {
		this.sessionUtilProvider = sessionUtilProvider;
		this.repoProvider = repoProvider;
		this.apiProvider = apiProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public MainSettingsViewModel get() {
		return provideInstance(sessionUtilProvider, repoProvider, apiProvider, navigatorProvider);
	}

	public static MainSettingsViewModel provideInstance(
			Provider<SessionUtil> sessionUtilProvider, 
			Provider<Repo> repoProvider, 
			Provider<IdsApi> apiProvider, 
			Provider<Navigator> navigatorProvider) {
		// Constructor arguments are resolved here, while the navigator is injected as a member
		// afterwards because it is not a constructor parameter.
		MainSettingsViewModel instance = new MainSettingsViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get());
		// Passes the provider itself, not a resolved Navigator; logout in the view model calls
		// navigator.get() at the moment it is needed.
		BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
		return instance;
	}

	public static MainSettingsViewModel_Factory create(
			Provider<SessionUtil> sessionUtilProvider, 
			Provider<Repo> repoProvider, 
			Provider<IdsApi> apiProvider, 
			Provider<Navigator> navigatorProvider) {
		return new MainSettingsViewModel_Factory(sessionUtilProvider, repoProvider, apiProvider, navigatorProvider);
	}

	/**
	 * Skips member injection, so an instance made here has no navigator until one is injected
	 * separately.
	 */
	public static MainSettingsViewModel newMainSettingsViewModel(SessionUtil sessionUtil, Repo repo, IdsApi api) {
		return new MainSettingsViewModel(sessionUtil, repo, api);
	}
}
