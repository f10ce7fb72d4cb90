/*
 * Turns ActivityModule.provideFragmentManager into a Factory. get calls provideInstance, which
 * calls the static proxy, which calls the module and null-checks the result. The factory holds
 * only the module and stores nothing, so each get asks the module again.
 */
package com.quavero.mobile.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(ActivityModule module) {
    return proxyProvideFragmentManager(module);
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentManagerFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message instead of
   * returning it.
   */
  public static FragmentManager proxyProvideFragmentManager(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
