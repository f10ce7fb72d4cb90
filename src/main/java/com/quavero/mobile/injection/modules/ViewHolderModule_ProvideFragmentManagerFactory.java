/*
 * Dagger factory yielding the FragmentManager from a ViewHolderModule. get() passes through
 * provideInstance to proxyProvideFragmentManager, which calls the module's provider. create() is
 * the static way to wrap a module.
 */
package com.quavero.mobile.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHolderModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ViewHolderModule module;

  public ViewHolderModule_ProvideFragmentManagerFactory(ViewHolderModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(ViewHolderModule module) {
    return proxyProvideFragmentManager(module);
  }

  public static ViewHolderModule_ProvideFragmentManagerFactory create(ViewHolderModule module) {
    return new ViewHolderModule_ProvideFragmentManagerFactory(module);
  }

  public static FragmentManager proxyProvideFragmentManager(ViewHolderModule instance) {
    // A null from the module makes checkNotNull throw NullPointerException with this message
    // instead of handing null onward.
    return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
