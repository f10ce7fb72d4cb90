/*
 * Supplies the base OkHttpClient with no dependencies, so create() always returns the one static
 * INSTANCE. Each get() calls NetModule.provideOkHttpClient and so builds a new client with its
 * timeouts; checkNotNull rejects a null result with a NullPointerException.
 */
package com.quavero.mobile.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private static final NetModule_ProvideOkHttpClientFactory INSTANCE = new NetModule_ProvideOkHttpClientFactory();

  @Override
  public OkHttpClient get() {
    return provideInstance();
  }

  public static OkHttpClient provideInstance() {
    return proxyProvideOkHttpClient();
  }

  public static NetModule_ProvideOkHttpClientFactory create() {
    return INSTANCE;
  }

  public static OkHttpClient proxyProvideOkHttpClient() {
    return Preconditions.checkNotNull(NetModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
