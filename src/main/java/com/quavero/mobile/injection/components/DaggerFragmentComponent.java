/*
 * Wires the six main-screen fragments (dashboard, places, reports, weekly and monthly reports,
 * settings) with their view models and an update manager. Each inject call builds a new view model
 * from objects read off the AppComponent, hands that view model the shared navigator provider, and
 * then sets the view model and the update manager on the fragment. The navigator provider is
 * wrapped in DoubleCheck once, in initialize, so one component instance hands out one cached
 * Navigator. Instances come only from Builder, which needs both a FragmentModule and an
 * AppComponent before build. Every value read from AppComponent is null-checked, so a null throws
 * NullPointerException while the fragment is being injected.
 */
package com.quavero.mobile.injection.components;

import com.quavero.mobile.injection.modules.FragmentModule;
import com.quavero.mobile.injection.modules.FragmentModule_ProvideNavigatorFactory;
import com.quavero.mobile.ui.base.BaseFragment_MembersInjector;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment_MembersInjector;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardFragment;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardViewModel;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardViewModel_Factory;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceFragment;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceViewModel;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceViewModel_Factory;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportFragment;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportViewModel_Factory;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthViewModel_Factory;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekViewModel;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekViewModel_Factory;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsFragment;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsViewModel;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Supplies the repo, APIs, session util and update manager. It is set once in initialize and
   * read again on every injection, never cached here.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so the first get creates the Navigator from the FragmentModule and
   * later gets return that same object for this component's lifetime.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Private; only Builder.build calls it, after it has checked that both inputs are set. So
   * initialize never sees a missing module or app component.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new dashboard view model on every call, passing repo, tbsApi and authUtil in the
   * order the view model's factory expects. It then injects the navigator. Nothing is cached, so
   * each fragment injection gets its own view model.
   */
  private MainDashboardViewModel getMainDashboardViewModel() {
    return injectMainDashboardViewModel(
        MainDashboardViewModel_Factory.newMainDashboardViewModel(
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.tbsApi(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Same pattern as the dashboard, but with only the repo and the session util. A new instance is
   * made per call.
   */
  private MainReportViewModel getMainReportViewModel() {
    return injectMainReportViewModel(
        MainReportViewModel_Factory.newMainReportViewModel(
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private MainReportWeekViewModel getMainReportWeekViewModel() {
    return injectMainReportWeekViewModel(
        MainReportWeekViewModel_Factory.newMainReportWeekViewModel(
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method")));
  }

  private MainReportMonthViewModel getMainReportMonthViewModel() {
    return injectMainReportMonthViewModel(
        MainReportMonthViewModel_Factory.newMainReportMonthViewModel(
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The places view model also needs idsApi, checked the same way. A null from any of the three
   * getters fails before the view model exists.
   */
  private MainPlaceViewModel getMainPlaceViewModel() {
    return injectMainPlaceViewModel(
        MainPlaceViewModel_Factory.newMainPlaceViewModel(
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.idsApi(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Here authUtil comes first and repo second, matching this factory's parameter order. Swapping
   * them would not compile if the types differ.
   */
  private MainSettingsViewModel getMainSettingsViewModel() {
    return injectMainSettingsViewModel(
        MainSettingsViewModel_Factory.newMainSettingsViewModel(
            Preconditions.checkNotNull(
                appComponent.authUtil(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.myRepo(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.idsApi(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Must run before any inject call, because every inject path reads both fields. The constructor
   * calls it right away, which guarantees this.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideNavigatorProvider =
        DoubleCheck.provider(FragmentModule_ProvideNavigatorFactory.create(builder.fragmentModule));
  }

  /**
   * Java picks the overload from the argument's static type. A fragment passed as a supertype
   * would not match any of these methods.
   */
  @Override
  public void inject(MainDashboardFragment target) {
    injectMainDashboardFragment(target);
  }

  @Override
  public void inject(MainReportFragment target) {
    injectMainReportFragment(target);
  }

  @Override
  public void inject(MainReportWeekFragment target) {
    injectMainReportWeekFragment(target);
  }

  @Override
  public void inject(MainReportMonthFragment target) {
    injectMainReportMonthFragment(target);
  }

  @Override
  public void inject(MainPlaceFragment target) {
    injectMainPlaceFragment(target);
  }

  @Override
  public void inject(MainSettingsFragment target) {
    injectMainSettingsFragment(target);
  }

  /**
   * Passes the provider itself, not a Navigator. So any view model that calls get on it receives
   * the one DoubleCheck-cached instance.
   */
  private MainDashboardViewModel injectMainDashboardViewModel(MainDashboardViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  /**
   * The view model is built and injected first, then the update manager is read from AppComponent
   * and null-checked. A null update manager throws after the view model has already been set.
   */
  private MainDashboardFragment injectMainDashboardFragment(MainDashboardFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainDashboardViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainReportViewModel injectMainReportViewModel(MainReportViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  private MainReportFragment injectMainReportFragment(MainReportFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainReportViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainReportWeekViewModel injectMainReportWeekViewModel(MainReportWeekViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  private MainReportWeekFragment injectMainReportWeekFragment(MainReportWeekFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainReportWeekViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainReportMonthViewModel injectMainReportMonthViewModel(MainReportMonthViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  private MainReportMonthFragment injectMainReportMonthFragment(MainReportMonthFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainReportMonthViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainPlaceViewModel injectMainPlaceViewModel(MainPlaceViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  private MainPlaceFragment injectMainPlaceFragment(MainPlaceFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainPlaceViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainSettingsViewModel injectMainSettingsViewModel(MainSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectNavigator(instance, provideNavigatorProvider);
    return instance;
  }

  private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, getMainSettingsViewModel());
    UpdateableFragment_MembersInjector.injectMUpdateManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.updateManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once. If a setter is called twice, the second value overwrites the
   * first.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both inputs are missing the exception names FragmentModule.
     * The error is an IllegalStateException carrying the type's canonical name.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Throws NullPointerException on null, so the field only ever holds null (never set) or a
      // real module.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
