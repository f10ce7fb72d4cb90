/*
 * Sets the Navigator provider on an existing MainSettingsViewModel by delegating to the base view
 * model's injector. This is the same step the factory's provideInstance performs, for instances
 * that were created some other way.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSettingsViewModel_MembersInjector implements MembersInjector<MainSettingsViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public MainSettingsViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainSettingsViewModel> create(Provider<Navigator> navigatorProvider) {  
      return new MainSettingsViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainSettingsViewModel instance) {  
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
