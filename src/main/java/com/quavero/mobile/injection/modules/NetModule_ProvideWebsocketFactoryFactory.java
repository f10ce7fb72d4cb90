/*
 * Supplies okhttp's WebSocket type through NetModule.provideWebsocketFactory. The factory has no
 * dependencies, so one static INSTANCE serves every create() call, and each get() goes through
 * provideInstance to the proxy method, which calls the module's static provider afresh.
 */
package com.quavero.mobile.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.WebSocket;

public final class NetModule_ProvideWebsocketFactoryFactory implements Factory<WebSocket> {
  private static final NetModule_ProvideWebsocketFactoryFactory INSTANCE = new NetModule_ProvideWebsocketFactoryFactory();

  @Override
  public WebSocket get() {
    return provideInstance();
  }

  public static WebSocket provideInstance() {
    return proxyProvideWebsocketFactory();
  }

  public static NetModule_ProvideWebsocketFactoryFactory create() {
    return INSTANCE;
  }

  public static WebSocket proxyProvideWebsocketFactory() {
    return Preconditions.checkNotNull(NetModule.provideWebsocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
