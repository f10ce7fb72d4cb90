/*
 * Supplies a PinActivity's injected members: each injectMembers call takes a fresh view model and
 * Realm from the providers held since construction and passes them to the
 * BaseActivity_MembersInjector setters.
 */
package com.quavero.mobile.ui.pin;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PinActivity_MembersInjector implements MembersInjector<PinActivity> {
  private final Provider<PinMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public PinActivity_MembersInjector(
      Provider<PinMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<PinActivity> create(
      Provider<PinMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new PinActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(PinActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
  }
}
