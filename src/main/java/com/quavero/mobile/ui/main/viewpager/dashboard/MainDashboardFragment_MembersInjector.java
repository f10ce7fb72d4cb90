/*
 * Fills a MainDashboardFragment's injected fields from two providers, the view model and the
 * update manager. Each value is handed to the static injector of the base class that declares the
 * field.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDashboardFragment_MembersInjector
		implements MembersInjector<MainDashboardFragment> {
	private final Provider<MainDashboardMvvm.ViewModel> viewModelProvider;
	private final Provider<UpdateManager> mUpdateManagerProvider;

	public MainDashboardFragment_MembersInjector(
			Provider<MainDashboardMvvm.ViewModel> viewModelProvider,
			Provider<UpdateManager> mUpdateManagerProvider) {
		this.viewModelProvider = viewModelProvider;
		this.mUpdateManagerProvider = mUpdateManagerProvider;
	}

	/**
	 * Factory with the same result as the constructor, taking the same two providers.
	 */
	public static MembersInjector<MainDashboardFragment> create(
			Provider<MainDashboardMvvm.ViewModel> viewModelProvider,
			Provider<UpdateManager> mUpdateManagerProvider) {
		return new MainDashboardFragment_MembersInjector(
				viewModelProvider, mUpdateManagerProvider);
	}

	@Override
	public void injectMembers(MainDashboardFragment instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
		UpdateableFragment_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
	}
}
