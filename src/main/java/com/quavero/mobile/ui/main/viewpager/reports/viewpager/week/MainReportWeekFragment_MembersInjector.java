/*
 * Fills a MainReportWeekFragment's injected fields: injectMembers resolves one view model and one
 * UpdateManager from their providers and stores them through the BaseFragment and
 * UpdateableFragment injectors. create only wraps the two providers.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportWeekFragment_MembersInjector implements MembersInjector<MainReportWeekFragment> {
  private final Provider<MainReportWeekMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainReportWeekFragment_MembersInjector(
      Provider<MainReportWeekMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainReportWeekFragment> create(
      Provider<MainReportWeekMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainReportWeekFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainReportWeekFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a new view
    // model depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    UpdateableFragment_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }
}
