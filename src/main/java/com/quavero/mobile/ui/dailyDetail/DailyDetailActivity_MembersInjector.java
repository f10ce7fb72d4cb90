/*
 * Dagger members injector for DailyDetailActivity. It holds one Provider for the view model and
 * one for Realm, and injectMembers writes both into the activity through the static helpers of
 * BaseActivity_MembersInjector.
 */
package com.quavero.mobile.ui.dailyDetail;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DailyDetailActivity_MembersInjector implements MembersInjector<DailyDetailActivity> {
  private final Provider<DailyDetailMvvm.ViewModel> viewModelProvider;
  private final Provider<Realm> realmProvider;

  public DailyDetailActivity_MembersInjector(Provider<DailyDetailMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<DailyDetailActivity> create(
      Provider<DailyDetailMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new DailyDetailActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(DailyDetailActivity instance) {
    // Each injectMembers call asks both providers for a value with get(), so whether two
    // activities share an instance depends on the provider's scope.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
  }
}
