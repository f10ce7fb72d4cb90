/*
 * Supplies a DaysOffActivity with its view model and Realm instance, taking each from its Provider
 * at injection time and storing it through the base activity's field injectors. The constructor
 * and create only keep the providers, and nothing is fetched until injectMembers runs.
 */
package com.quavero.mobile.ui.daysOff;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaysOffActivity_MembersInjector implements MembersInjector<DaysOffActivity> {
  private final Provider<DaysOffMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public DaysOffActivity_MembersInjector(Provider<DaysOffMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<DaysOffActivity>
  create(Provider<DaysOffMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new DaysOffActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(DaysOffActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
  }
}
