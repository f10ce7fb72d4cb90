/*
 * Supplies the ids interceptor. get() resolves the SessionUtil and Gson providers and passes both
 * to NetModule.provideIdsInterceptor, which returns a new anonymous Interceptor capturing them.
 * Each get() therefore yields a new interceptor object, which reads token state from whatever
 * SessionUtil the provider returned.
 */
package com.quavero.mobile.injection.modules;

import com.google.gson.Gson;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideIdsInterceptorFactory implements Factory<Interceptor> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Gson> gProvider;

  public NetModule_ProvideIdsInterceptorFactory(Provider<SessionUtil> sessionUtilProvider,
      Provider<Gson> gProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.gProvider = gProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(sessionUtilProvider, gProvider);
  }

  public static Interceptor provideInstance(Provider<SessionUtil> sessionUtilProvider,
      Provider<Gson> gProvider) {
    // Both providers are asked on every call, SessionUtil first; a null interceptor fails
    // checkNotNull.
    return proxyProvideIdsInterceptor(sessionUtilProvider.get(), gProvider.get());
  }

  public static NetModule_ProvideIdsInterceptorFactory create(
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gProvider) {
    return new NetModule_ProvideIdsInterceptorFactory(sessionUtilProvider, gProvider);
  }

  public static Interceptor proxyProvideIdsInterceptor(SessionUtil sessionUtil, Gson g) {
    return Preconditions.checkNotNull(NetModule.provideIdsInterceptor(sessionUtil, g), "Cannot return null from a non-@Nullable @Provides method");
  }
}
