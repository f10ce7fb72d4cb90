/*
 * Turns ActivityModule.provideNavigator into a Factory through the same get, provideInstance,
 * proxy chain. It stores no result, and the module builds a new ActivityNavigator each time, so
 * every get returns a fresh navigator.
 */
package com.quavero.mobile.injection.modules;

import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(ActivityModule module) {
    return proxyProvideNavigator(module);
  }

  public static ActivityModule_ProvideNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNavigatorFactory(module);
  }

  /**
   * Fails with NullPointerException if the module method returns null.
   */
  public static Navigator proxyProvideNavigator(ActivityModule instance) {
    return Preconditions.checkNotNull(
    		instance.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
