/*
 * Dagger members injector for the month fragment. It holds providers for the view model and the
 * update manager. Each injectMembers call takes one instance from each provider and hands it to
 * the static injectors of BaseFragment and UpdateableFragment, which set the inherited fields.
 * create is the factory Dagger uses.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportMonthFragment_MembersInjector implements
        MembersInjector<MainReportMonthFragment> {
  private final Provider<MainReportMonthMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainReportMonthFragment_MembersInjector(
      Provider<MainReportMonthMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainReportMonthFragment> create(
      Provider<MainReportMonthMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainReportMonthFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainReportMonthFragment instance) {
    // The view model field belongs to BaseFragment and the update manager field to
    // UpdateableFragment, so each goes through its own class's injector.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    UpdateableFragment_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }
}
