/*
 * Fills a NewReportActivity with its view model and a Realm instance, each resolved from its
 * provider and set through the base activity's injector. Unlike the view model injectors, it
 * passes resolved objects rather than providers, so every injectMembers call does a fresh get on
 * both providers.
 */
package com.quavero.mobile.ui.newReport;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NewReportActivity_MembersInjector implements MembersInjector<NewReportActivity> {
  private final Provider<NewReportMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public NewReportActivity_MembersInjector(
      Provider<NewReportMvvm.ViewModel> viewModelProvider, 
      Provider<Realm> realmProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<NewReportActivity> create(
      Provider<NewReportMvvm.ViewModel> viewModelProvider, 
      Provider<Realm> realmProvider) {  
      return new NewReportActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(NewReportActivity instance) {  
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
  }
}
