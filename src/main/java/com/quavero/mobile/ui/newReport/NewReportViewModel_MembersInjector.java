/*
 * Sets the Navigator provider on an already built NewReportViewModel by delegating to the base
 * view model's injector, the same step NewReportViewModel_Factory.provideInstance performs after
 * construction.
 */
package com.quavero.mobile.ui.newReport;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewReportViewModel_MembersInjector implements MembersInjector<NewReportViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public NewReportViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewReportViewModel> create(Provider<Navigator> navigatorProvider) {  
      return new NewReportViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NewReportViewModel instance) {  
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
