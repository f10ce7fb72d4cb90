/*
 * Fills MainActivity's injected fields from three providers. The constructor and create only store
 * the providers, and each injectMembers call asks every provider once for the activity being
 * injected. The view model and Realm fields are declared in BaseActivity, so that class's injector
 * sets them, and this class sets only the update manager.
 */
package com.quavero.mobile.ui.main;

import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;
import com.quavero.mobile.util.UpdateManager;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainActivity_MembersInjector(
        viewModelProvider, realmProvider, mUpdateManagerProvider);
  }

  /**
   * Runs from activityComponent().inject(this) in MainActivity.onCreate, before
   * setAndBindContentView, which throws if viewModel is still null.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // BaseActivity closes this Realm in onDestroy, so the activity owns the instance it gets here.
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    injectMUpdateManager(instance, mUpdateManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this method has to live in the same package as
   * MainActivity.
   */
  public static void injectMUpdateManager(MainActivity instance, UpdateManager mUpdateManager) {
    instance.mUpdateManager = mUpdateManager;
  }
}
