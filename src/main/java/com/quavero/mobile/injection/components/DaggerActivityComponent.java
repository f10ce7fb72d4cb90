/*
 * Builds the activity-level object graph on top of an AppComponent and fills activity fields from
 * it. The Builder takes an ActivityModule and an AppComponent, and the constructor runs initialize
 * once to wire every provider; the inject methods then read from those providers. The fragment
 * manager, the navigator and each view model are wrapped in DoubleCheck, so one component instance
 * hands out a single copy of each. The session helper, repository, APIs, socket helper, Realm and
 * update manager are fetched from the AppComponent on every request, so their lifetime is whatever
 * that component gives them.
 */
package com.quavero.mobile.injection.components;

import android.support.v4.app.FragmentManager;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.modules.ActivityModule;
import com.quavero.mobile.injection.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.quavero.mobile.injection.modules.ActivityModule_ProvideNavigatorFactory;
import com.quavero.mobile.ui.base.BaseActivity_MembersInjector;
import com.quavero.mobile.ui.base.navigator.Navigator;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.dailyDetail.DailyDetailViewModel;
import com.quavero.mobile.ui.dailyDetail.DailyDetailViewModel_Factory;
import com.quavero.mobile.ui.daysOff.DaysOffActivity;
import com.quavero.mobile.ui.daysOff.DaysOffViewModel;
import com.quavero.mobile.ui.daysOff.DaysOffViewModel_Factory;
import com.quavero.mobile.ui.login.LoginActivity;
import com.quavero.mobile.ui.login.LoginActivity_MembersInjector;
import com.quavero.mobile.ui.login.LoginViewModel;
import com.quavero.mobile.ui.login.LoginViewModel_Factory;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.main.MainActivity_MembersInjector;
import com.quavero.mobile.ui.main.MainViewModel;
import com.quavero.mobile.ui.main.MainViewModel_Factory;
import com.quavero.mobile.ui.newReport.NewReportActivity;
import com.quavero.mobile.ui.newReport.NewReportViewModel;
import com.quavero.mobile.ui.newReport.NewReportViewModel_Factory;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.ui.pin.PinViewModel;
import com.quavero.mobile.ui.pin.PinViewModel_Factory;
import com.quavero.mobile.ui.requests.RequestsActivity;
import com.quavero.mobile.ui.requests.RequestsViewModel;
import com.quavero.mobile.ui.requests.RequestsViewModel_Factory;
import com.quavero.mobile.ui.userSwitch.UserSwitchActivity;
import com.quavero.mobile.ui.userSwitch.UserSwitchViewModel;
import com.quavero.mobile.ui.userSwitch.UserSwitchViewModel_Factory;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept for the inject methods, which call realm() and updateManager() on it directly each time
   * an activity is injected, rather than going through a cached provider.
   */
  private AppComponent appComponent;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  /**
   * Unlike the DoubleCheck fields, this and the other nested-class providers store no value; each
   * get() asks the AppComponent again.
   */
  private AuthUtilProvider authUtilProvider;

  private MyRepoProvider myRepoProvider;

  private TbsApiProvider tbsApiProvider;

  private SocketUtilProvider socketUtilProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private IdsApiProvider idsApiProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<PinViewModel> pinViewModelProvider;

  private Provider<DailyDetailViewModel> dailyDetailViewModelProvider;

  private Provider<NewReportViewModel> newReportViewModelProvider;

  private Provider<UserSwitchViewModel> userSwitchViewModelProvider;

  private Provider<RequestsViewModel> requestsViewModelProvider;

  private Provider<DaysOffViewModel> daysOffViewModelProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory keeps the provider objects it is handed. Every
   * provider must therefore be assigned before the factory that takes it; a field read before its
   * assignment is still null and the factory would keep that null. For example, authUtilProvider
   * through provideNavigatorProvider are all set before mainViewModelProvider, and idsApiProvider
   * is set before the login and pin view models.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck stores the first result, so every call to fragmentManager() on this component
    // returns the same FragmentManager.
    this.provideFragmentManagerProvider =
        DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));

    this.authUtilProvider = new AuthUtilProvider(builder.appComponent);

    this.myRepoProvider = new MyRepoProvider(builder.appComponent);

    this.tbsApiProvider = new TbsApiProvider(builder.appComponent);

    this.socketUtilProvider = new SocketUtilProvider(builder.appComponent);

    // One navigator per component, handed to all eight view model factories below, so every view
    // model built here shares the same navigator instance.
    this.provideNavigatorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNavigatorFactory.create(builder.activityModule)
        );

    // Cached per component: injecting a second MainActivity through the same component reuses this
    // view model rather than building a new one.
    this.mainViewModelProvider =
        DoubleCheck.provider(MainViewModel_Factory.create(authUtilProvider,
            myRepoProvider,
            tbsApiProvider,
            socketUtilProvider,
            provideNavigatorProvider));

    // Only the inject methods read this field; the providers above were given builder.appComponent
    // directly, so the position of this assignment does not affect them.
    this.appComponent = builder.appComponent;
    // Created after mainViewModelProvider because only the login and pin view models below take
    // the ids API.
    this.idsApiProvider = new IdsApiProvider(builder.appComponent);

    // Takes the same five kinds of dependency as the main view model, except that the ids API
    // replaces the socket helper.
    this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(authUtilProvider,
        myRepoProvider,
        tbsApiProvider,
        idsApiProvider,
        provideNavigatorProvider));

    this.pinViewModelProvider = DoubleCheck.provider(PinViewModel_Factory.create(authUtilProvider,
        myRepoProvider,
        tbsApiProvider,
        idsApiProvider,
        provideNavigatorProvider));

    this.dailyDetailViewModelProvider = DoubleCheck.provider(DailyDetailViewModel_Factory.create(myRepoProvider,
        tbsApiProvider,
        authUtilProvider,
        provideNavigatorProvider));

    this.newReportViewModelProvider = DoubleCheck.provider(NewReportViewModel_Factory.create(myRepoProvider,
        tbsApiProvider,
        authUtilProvider,
        provideNavigatorProvider));

    // The only view model factory here that is not given authUtilProvider.
    this.userSwitchViewModelProvider = DoubleCheck.provider(UserSwitchViewModel_Factory.create(myRepoProvider,
        tbsApiProvider,
        provideNavigatorProvider));

    this.requestsViewModelProvider = DoubleCheck.provider(RequestsViewModel_Factory.create(myRepoProvider,
        tbsApiProvider,
        authUtilProvider,
        provideNavigatorProvider));

    this.daysOffViewModelProvider = DoubleCheck.provider(DaysOffViewModel_Factory.create(myRepoProvider,
        tbsApiProvider,
        authUtilProvider,
        provideNavigatorProvider));
  }

  /**
   * Exposes the cached fragment manager to callers outside the inject methods.
   */
  @Override
  public FragmentManager fragmentManager() {
    return provideFragmentManagerProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PinActivity pinActivity) {
    injectPinActivity(pinActivity);
  }

  @Override
  public void inject(DailyDetailActivity dailyDetailActivity) {
    injectDailyDetailActivity(dailyDetailActivity);
  }

  @Override
  public void inject(NewReportActivity newReportActivity) {
    injectNewReportActivity(newReportActivity);
  }

  @Override
  public void inject(UserSwitchActivity userSwitchActivity) {
    injectUserSwitchActivity(userSwitchActivity);
  }

  @Override
  public void inject(RequestsActivity requestsActivity) {
    injectRequestsActivity(requestsActivity);
  }

  @Override
  public void inject(DaysOffActivity daysOffActivity) {
    injectDaysOffActivity(daysOffActivity);
  }

  /**
   * Sets the base fields first, the view model and then the Realm, and afterwards the update
   * manager. The Realm and the update manager are requested from the AppComponent on each call,
   * and checkNotNull throws NullPointerException if it returns null.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // On first use, get() builds the view model, pulling the session helper, repository, tbs API,
    // socket helper and navigator through their providers; later calls return that same object.
    BaseActivity_MembersInjector.injectViewModel(instance, mainViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance,
        Preconditions.checkNotNull(appComponent.realm(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMUpdateManager(instance,
        Preconditions.checkNotNull(appComponent.updateManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sequence as injectMainActivity, but with the login view model and the login activity's
   * own update manager setter.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, loginViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectMUpdateManager(instance,
        Preconditions.checkNotNull(appComponent.updateManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This activity and all those after it receive only the two base fields; no update manager is
   * injected into them.
   */
  private PinActivity injectPinActivity(PinActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, pinViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, dailyDetailViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewReportActivity injectNewReportActivity(NewReportActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, newReportViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserSwitchActivity injectUserSwitchActivity(UserSwitchActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, userSwitchViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RequestsActivity injectRequestsActivity(RequestsActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, requestsViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaysOffActivity injectDaysOffActivity(DaysOffActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, daysOffViewModelProvider.get());
    BaseActivity_MembersInjector.injectRealm(instance, Preconditions.checkNotNull(appComponent.realm(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately and build rejects a
   * missing input, so a component never exists with either input unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Reached only when activityModule(...) was never called, since the setter itself cannot
      // store null.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder only during construction and the component keeps no reference
      // to it, so later changes to the builder do not affect the built component.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's authUtil() to a Provider for the view model factories; the same
   * pattern repeats below for the repository, both APIs and the socket helper.
   */
  private static class AuthUtilProvider implements Provider<SessionUtil> {
    private final AppComponent appComponent;

    AuthUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionUtil get() {
      // Throws NullPointerException with this message if the AppComponent hands back null, so view
      // models never receive a null session helper.
      return Preconditions.checkNotNull(appComponent.authUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyRepoProvider implements Provider<Repo> {
    private final AppComponent appComponent;

    MyRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repo get() {
      return Preconditions.checkNotNull(appComponent.myRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TbsApiProvider implements Provider<TbsApi> {
    private final AppComponent appComponent;

    TbsApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TbsApi get() {
      return Preconditions.checkNotNull(appComponent.tbsApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SocketUtilProvider implements Provider<SocketUtil> {
    private final AppComponent appComponent;

    SocketUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocketUtil get() {
      return Preconditions.checkNotNull(appComponent.socketUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdsApiProvider implements Provider<IdsApi> {
    private final AppComponent appComponent;

    IdsApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IdsApi get() {
      return Preconditions.checkNotNull(appComponent.idsApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
