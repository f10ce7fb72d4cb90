/*
 * Supplies the tbs interceptor from providers of SessionUtil, Gson and IdsApi. get() resolves all
 * three and hands them to NetModule.provideTbsInterceptor, whose interceptor uses that IdsApi to
 * refresh tokens before and after TbsApi calls. The IdsApi's own client carries the ids
 * interceptor, not this one, so these bindings form no cycle. Each get() builds a new interceptor
 * object.
 */
package com.quavero.mobile.injection.modules;

import com.google.gson.Gson;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideTbsInterceptorFactory implements Factory<Interceptor> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IdsApi> idsApiProvider;

  public NetModule_ProvideTbsInterceptorFactory(Provider<SessionUtil> sessionUtilProvider,
      Provider<Gson> gsonProvider, Provider<IdsApi> idsApiProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
    this.idsApiProvider = idsApiProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(sessionUtilProvider, gsonProvider, idsApiProvider);
  }

  public static Interceptor provideInstance(Provider<SessionUtil> sessionUtilProvider,
      Provider<Gson> gsonProvider, Provider<IdsApi> idsApiProvider) {
    // Resolved in the order SessionUtil, Gson, IdsApi; resolving IdsApi may itself build the ids
    // client and its interceptor.
    return proxyProvideTbsInterceptor(sessionUtilProvider.get(), gsonProvider.get(), idsApiProvider.get());
  }

  public static NetModule_ProvideTbsInterceptorFactory create(
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gsonProvider,
      Provider<IdsApi> idsApiProvider) {
    return new NetModule_ProvideTbsInterceptorFactory(sessionUtilProvider, gsonProvider, idsApiProvider);
  }

  public static Interceptor proxyProvideTbsInterceptor(SessionUtil sessionUtil, Gson gson,
      IdsApi idsApi) {
    return Preconditions.checkNotNull(NetModule.provideTbsInterceptor(sessionUtil, gson, idsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
