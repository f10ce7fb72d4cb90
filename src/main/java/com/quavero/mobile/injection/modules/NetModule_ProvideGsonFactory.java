/*
 * Supplies Gson with no dependencies, so one static INSTANCE serves every create() call, yet each
 * get() still calls NetModule.provideGson and builds a new Gson. A null result would fail
 * checkNotNull.
 */
package com.quavero.mobile.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private static final NetModule_ProvideGsonFactory INSTANCE = new NetModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return provideInstance();
  }

  public static Gson provideInstance() {
    return proxyProvideGson();
  }

  public static NetModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(NetModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
