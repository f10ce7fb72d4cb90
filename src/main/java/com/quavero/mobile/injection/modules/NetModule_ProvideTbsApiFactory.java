/*
 * Supplies TbsApi from three Providers held since construction. get() resolves the Gson, the base
 * OkHttpClient and the interceptor, then passes them to NetModule.provideTbsApi, which adds the
 * interceptor to a copy of the client and builds the Retrofit API. Nothing is cached here, so each
 * get() asks every provider again and builds a fresh Retrofit instance. Which Interceptor arrives
 * is settled by the @Named qualifier on provideTbsApi, not by this class.
 */
package com.quavero.mobile.injection.modules;

import com.google.gson.Gson;
import com.quavero.mobile.data.remote.TbsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideTbsApiFactory implements Factory<TbsApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NetModule_ProvideTbsApiFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> interceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TbsApi get() {
    return provideInstance(gsonProvider, okHttpClientProvider, interceptorProvider);
  }

  public static TbsApi provideInstance(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> interceptorProvider) {
    // Providers are resolved left to right before the call; an exception from any of them
    // propagates out of get(), and a null API fails checkNotNull.
    return proxyProvideTbsApi(gsonProvider.get(), okHttpClientProvider.get(), interceptorProvider.get());
  }

  public static NetModule_ProvideTbsApiFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> interceptorProvider) {
    return new NetModule_ProvideTbsApiFactory(gsonProvider, okHttpClientProvider, interceptorProvider);
  }

  public static TbsApi proxyProvideTbsApi(Gson gson, OkHttpClient okHttpClient,
      Interceptor interceptor) {
    return Preconditions.checkNotNull(NetModule.provideTbsApi(gson, okHttpClient, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
