/*
 * Builds NewReportViewModel instances for Dagger: get resolves a Repo, TbsApi and SessionUtil,
 * calls the constructor, then injects the Navigator provider through the base view model's member
 * injector. create wraps the four providers in a factory, while newNewReportViewModel only calls
 * the constructor and sets no navigator.
 */
package com.quavero.mobile.ui.newReport;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReportViewModel_Factory implements Factory<NewReportViewModel> {
	private final Provider<Repo> repoProvider;

	private final Provider<TbsApi> apiProvider;

	private final Provider<SessionUtil> sessionUtilProvider;

	private final Provider<Navigator> navigatorProvider;

	public NewReportViewModel_Factory(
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
	public NewReportViewModel get() {
		return provideInstance(repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
	}

	public static NewReportViewModel provideInstance(
			Provider<Repo> repoProvider, 
			Provider<TbsApi> apiProvider, 
			Provider<SessionUtil> sessionUtilProvider, 
			Provider<Navigator> navigatorProvider) {
		// Arguments follow the constructor's order of repo, api and sessionUtil, which differs
		// from the order the settings factory uses.
		NewReportViewModel instance = new NewReportViewModel(repoProvider.get(), apiProvider.get(), sessionUtilProvider.get());
		// Member injection comes after construction because the navigator is not a constructor
		// parameter.
		BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
		return instance;
	}

	public static NewReportViewModel_Factory create(
			Provider<Repo> repoProvider, 
			Provider<TbsApi> apiProvider, 
			Provider<SessionUtil> sessionUtilProvider, 
			Provider<Navigator> navigatorProvider) {
		return new NewReportViewModel_Factory(repoProvider, apiProvider, sessionUtilProvider, navigatorProvider);
	}

	public static NewReportViewModel newNewReportViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
		return new NewReportViewModel(repo, api, sessionUtil);
	}
}
