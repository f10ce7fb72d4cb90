/*
 * Turns the static AppModule.provideSocketUtil into a Factory of SocketUtil. Each get reads a
 * SessionUtil and an IdsApi from the two stored providers, then passes both to the proxy, which
 * calls the module method and null-checks the result. The factory keeps only the providers, so
 * each get builds a new SocketUtil from whatever they return at that moment.
 */
package com.quavero.mobile.injection.modules;

import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSocketUtilFactory implements Factory<SocketUtil> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<IdsApi> idsApiProvider;

  public AppModule_ProvideSocketUtilFactory(
      Provider<SessionUtil> sessionUtilProvider, Provider<IdsApi> idsApiProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.idsApiProvider = idsApiProvider;
  }

  @Override
  public SocketUtil get() {
    return provideInstance(sessionUtilProvider, idsApiProvider);
  }

  public static SocketUtil provideInstance(
      Provider<SessionUtil> sessionUtilProvider, Provider<IdsApi> idsApiProvider) {
    // Java evaluates arguments left to right, so the session util is fetched before the IdsApi. If
    // the first provider throws, the second is never read.
    return proxyProvideSocketUtil(sessionUtilProvider.get(), idsApiProvider.get());
  }

  public static AppModule_ProvideSocketUtilFactory create(
      Provider<SessionUtil> sessionUtilProvider, Provider<IdsApi> idsApiProvider) {
    return new AppModule_ProvideSocketUtilFactory(sessionUtilProvider, idsApiProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null. Otherwise the result
   * is returned unchanged.
   */
  public static SocketUtil proxyProvideSocketUtil(SessionUtil sessionUtil, IdsApi idsApi) {
    return Preconditions.checkNotNull(
        AppModule.provideSocketUtil(sessionUtil, idsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
