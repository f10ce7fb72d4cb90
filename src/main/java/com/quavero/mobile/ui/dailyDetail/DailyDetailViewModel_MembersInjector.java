/*
 * Sets the navigator on an already built DailyDetailViewModel by passing its provider to
 * BaseViewModel_MembersInjector. This is the same step the factory runs after construction.
 */
package com.quavero.mobile.ui.dailyDetail;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyDetailViewModel_MembersInjector
    implements MembersInjector<DailyDetailViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public DailyDetailViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DailyDetailViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new DailyDetailViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DailyDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
