/*
 * Hands the injector a Navigator from a FragmentModule. get() goes through provideInstance to
 * proxyProvideNavigator, which calls the held module's provideNavigator() afresh each time, so
 * nothing is cached here. A null result fails checkNotNull with a NullPointerException carrying
 * the given message, and create() builds a new factory per module.
 */
package com.quavero.mobile.injection.modules;

import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final FragmentModule module;

  public FragmentModule_ProvideNavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(FragmentModule module) {
    return proxyProvideNavigator(module);
  }

  public static FragmentModule_ProvideNavigatorFactory create(FragmentModule module) {
    return new FragmentModule_ProvideNavigatorFactory(module);
  }

  public static Navigator proxyProvideNavigator(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
