/*
 * Dagger members injector for LoginActivity. It keeps one provider per injected field, and
 * injectMembers fills the base class's view model and Realm through BaseActivity_MembersInjector
 * before the activity's own mUpdateManager. Each provider's get() is called on every injection, so
 * whether instances are shared depends on how the providers are scoped.
 */
package com.quavero.mobile.ui.login;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new LoginActivity_MembersInjector(
        viewModelProvider, realmProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set before the subclass's own field.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }

  /**
   * Static so a component can set the field directly; it writes a package-private field, which is
   * why this class lives in the activity's package.
   */
  public static void injectMUpdateManager(LoginActivity instance, UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }
}
