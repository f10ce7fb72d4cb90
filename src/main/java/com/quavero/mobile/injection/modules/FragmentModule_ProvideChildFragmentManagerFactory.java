/*
 * Hands the injector a FragmentManager taken from a FragmentModule. get() runs provideInstance,
 * which calls proxyProvideChildFragmentManager, which asks the held module for
 * provideChildFragmentManager() on every call, so nothing is cached here.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message. The constructor and create() only capture the module.
 */
package com.quavero.mobile.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideChildFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideChildFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(FragmentModule module) {
    return proxyProvideChildFragmentManager(module);
  }

  public static FragmentModule_ProvideChildFragmentManagerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideChildFragmentManagerFactory(module);
  }

  public static FragmentManager proxyProvideChildFragmentManager(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
