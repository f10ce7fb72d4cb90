/*
 * Turns the static AppModule.provideRealmConfiguration into a Factory. get pulls a Context from
 * the stored provider and passes it through the proxy to the module method. Each get therefore
 * runs Realm.init again and builds a new configuration, because this class stores no result.
 */
package com.quavero.mobile.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRealmConfigurationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(contextProvider);
  }

  public static RealmConfiguration provideInstance(Provider<Context> contextProvider) {
    // A new Context is read from the provider on each call, then passed on.
    return proxyProvideRealmConfiguration(contextProvider.get());
  }

  public static AppModule_ProvideRealmConfigurationFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRealmConfigurationFactory(contextProvider);
  }

  /**
   * A null configuration from the module becomes a NullPointerException here.
   */
  public static RealmConfiguration proxyProvideRealmConfiguration(Context appContext) {
    return Preconditions.checkNotNull(
        AppModule.provideRealmConfiguration(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
