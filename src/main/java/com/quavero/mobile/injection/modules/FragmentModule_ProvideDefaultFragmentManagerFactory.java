/*
 * Hands the injector a FragmentManager taken from a FragmentModule. get() runs provideInstance,
 * which calls proxyProvideDefaultFragmentManager, which asks the held module for
 * provideDefaultFragmentManager() on every call, so nothing is cached here.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message. The constructor and create() only capture the module.
 */
package com.quavero.mobile.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideDefaultFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideDefaultFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(FragmentModule module) {
    return proxyProvideDefaultFragmentManager(module);
  }

  public static FragmentModule_ProvideDefaultFragmentManagerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideDefaultFragmentManagerFactory(module);
  }

  public static FragmentManager proxyProvideDefaultFragmentManager(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
