/*
 * Dagger factory yielding a Navigator from a ViewHolderModule, wired like the fragment manager
 * factory. The factory keeps no instance, and the module builds a new ActivityNavigator on each
 * call, so every get() returns a fresh object. A null result is rejected by checkNotNull.
 */
package com.quavero.mobile.injection.modules;

import com.quavero.mobile.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHolderModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ViewHolderModule module;

  public ViewHolderModule_ProvideNavigatorFactory(ViewHolderModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(ViewHolderModule module) {
    return proxyProvideNavigator(module);
  }

  public static ViewHolderModule_ProvideNavigatorFactory create(ViewHolderModule module) {
    return new ViewHolderModule_ProvideNavigatorFactory(module);
  }

  public static Navigator proxyProvideNavigator(ViewHolderModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
