/*
 * MembersInjector for BaseViewModel that assigns the Navigator Provider itself, not a resolved
 * Navigator. Each navigator.get() in the view model therefore asks the provider again.
 */
package com.quavero.mobile.ui.base.viewmodel;

import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.view.MvvmView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector<V extends MvvmView>
    implements MembersInjector<BaseViewModel<V>> {
  private final Provider<Navigator> navigatorProvider;

  public BaseViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends MvvmView> MembersInjector<BaseViewModel<V>> create(
      Provider<Navigator> navigatorProvider) {
    return new BaseViewModel_MembersInjector<V>(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseViewModel<V> instance) {
    injectNavigator(instance, navigatorProvider);
  }

  /**
   * Public and static so subclass injectors, such as NoOpViewModel's, can reuse it. It writes the
   * protected field directly, which needs this package.
   */
  public static <V extends MvvmView> void injectNavigator(
      BaseViewModel<V> instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider;
  }
}
