/*
 * Turns the static AppModule.provideAuthUtil into a Factory of SessionUtil. get reads a Context
 * from the stored provider and hands it to the proxy, which calls the module method and
 * null-checks the result. Nothing is stored here, so each get builds a new SessionUtil.
 */
package com.quavero.mobile.injection.modules;

import android.content.Context;

import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthUtilFactory implements Factory<SessionUtil> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionUtil get() {
    return provideInstance(contextProvider);
  }

  public static SessionUtil provideInstance(Provider<Context> contextProvider) {
    // The context provider is read on every call, never once at construction.
    return proxyProvideAuthUtil(contextProvider.get());
  }

  public static AppModule_ProvideAuthUtilFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthUtilFactory(contextProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null.
   */
  public static SessionUtil proxyProvideAuthUtil(Context appContext) {
    return Preconditions.checkNotNull(
        AppModule.provideAuthUtil(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
