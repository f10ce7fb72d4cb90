/*
 * Dagger members injector for MainReportFragment. It holds one provider for the view model and one
 * for the UpdateManager. On each injectMembers call it pulls a fresh value from each provider and
 * passes it to the injector helpers of the fragment's base classes.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainReportFragment_MembersInjector implements MembersInjector<MainReportFragment> {
  private final Provider<MainReportMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainReportFragment_MembersInjector(
      Provider<MainReportMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainReportFragment> create(
      Provider<MainReportMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainReportFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainReportFragment instance) {
    // The view model goes in through the BaseFragment helper and the update manager through the
    // UpdateableFragment helper, because each field is declared on that base class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    UpdateableFragment_MembersInjector.injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }
}
