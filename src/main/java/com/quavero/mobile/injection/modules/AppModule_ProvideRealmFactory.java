/*
 * Turns the static AppModule.provideRealm into a Factory of Realm. Each get first reads a
 * RealmConfiguration from its provider, which may itself build one, then opens a Realm through the
 * proxy. Nothing is stored, so every get performs its own getInstance call.
 */
package com.quavero.mobile.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public AppModule_ProvideRealmFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(realmConfigurationProvider);
  }

  public static Realm provideInstance(Provider<RealmConfiguration> realmConfigurationProvider) {
    // The configuration is fetched first, so any failure in building it surfaces here, before a
    // Realm is opened.
    return proxyProvideRealm(realmConfigurationProvider.get());
  }

  public static AppModule_ProvideRealmFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new AppModule_ProvideRealmFactory(realmConfigurationProvider);
  }

  /**
   * Null-checks the module's result and throws NullPointerException with the message if it is
   * missing.
   */
  public static Realm proxyProvideRealm(RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(
        AppModule.provideRealm(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
