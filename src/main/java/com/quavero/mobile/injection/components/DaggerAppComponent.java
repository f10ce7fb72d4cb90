/*
 * Builds the application-wide object graph from an AppModule and exposes it through the
 * AppComponent accessors. initialize wires the providers in dependency order: the app context
 * feeds the Realm configuration and the session helper, Gson and a single OkHttpClient feed both
 * APIs, and the ids API feeds the socket helper and the tbs interceptor. Every provider except the
 * Realm one is wrapped in DoubleCheck, so those accessors return one instance per component. Realm
 * is obtained anew on every request.
 */
package com.quavero.mobile.injection.components;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.quavero.mobile.data.local.RealmRepo;
import com.quavero.mobile.data.local.RealmRepo_Factory;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.modules.AppModule;
import com.quavero.mobile.injection.modules.AppModule_ProvideAppContextFactory;
import com.quavero.mobile.injection.modules.AppModule_ProvideAuthUtilFactory;
import com.quavero.mobile.injection.modules.AppModule_ProvideRealmConfigurationFactory;
import com.quavero.mobile.injection.modules.AppModule_ProvideRealmFactory;
import com.quavero.mobile.injection.modules.AppModule_ProvideResourcesFactory;
import com.quavero.mobile.injection.modules.AppModule_ProvideSocketUtilFactory;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.injection.modules.NetModule_ProvideGsonFactory;
import com.quavero.mobile.injection.modules.NetModule_ProvideIdsApiFactory;
import com.quavero.mobile.injection.modules.NetModule_ProvideIdsInterceptorFactory;
import com.quavero.mobile.injection.modules.NetModule_ProvideOkHttpClientFactory;
import com.quavero.mobile.injection.modules.NetModule_ProvideTbsApiFactory;
import com.quavero.mobile.injection.modules.NetModule_ProvideTbsInterceptorFactory;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.UpdateManager;
import com.quavero.mobile.util.UpdateManager_Factory;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the module's Realm method instead of
   * returning a stored value.
   */
  private AppModule_ProvideRealmFactory provideRealmProvider;

  private Provider<SessionUtil> provideAuthUtilProvider;

  private Provider<UpdateManager> updateManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Interceptor> provideIdsInterceptorProvider;

  private Provider<IdsApi> provideIdsApiProvider;

  private Provider<SocketUtil> provideSocketUtilProvider;

  private Provider<RealmRepo> realmRepoProvider;

  private Provider<Interceptor> provideTbsInterceptorProvider;

  private Provider<TbsApi> provideTbsApiProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider references they are given, so each provider must be assigned
   * before any factory that takes it. The statements follow that chain: Gson, OkHttp and the ids
   * interceptor are set before provideIdsApiProvider, which in turn comes before the socket helper
   * and the tbs interceptor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only this factory and the resources factory receive the module instance; the other AppModule
    // factories below are given other providers alone.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

    this.provideRealmConfigurationProvider =
        DoubleCheck.provider(AppModule_ProvideRealmConfigurationFactory.create(provideAppContextProvider));

    // The ids and tbs interceptors, the socket helper and the repository all receive this same
    // cached provider, so they share one session helper.
    this.provideAuthUtilProvider = DoubleCheck.provider(AppModule_ProvideAuthUtilFactory.create(provideAppContextProvider));

    this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());

    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create());

    // A single client is given to both API providers below, each of which is also given its own
    // interceptor provider.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create());

    this.provideIdsInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideIdsInterceptorFactory.create(provideAuthUtilProvider,
        provideGsonProvider));

    this.provideIdsApiProvider = DoubleCheck.provider(NetModule_ProvideIdsApiFactory.create(provideGsonProvider,
        provideOkHttpClientProvider,
        provideIdsInterceptorProvider));

    this.provideSocketUtilProvider = DoubleCheck.provider(AppModule_ProvideSocketUtilFactory.create(provideAuthUtilProvider,
        provideIdsApiProvider));

    // Left uncached, so the repository factory receives a provider that calls the module's Realm
    // method on every get().
    this.provideRealmProvider = AppModule_ProvideRealmFactory.create(provideRealmConfigurationProvider);

    this.realmRepoProvider = DoubleCheck.provider(RealmRepo_Factory.create(provideRealmProvider, provideAuthUtilProvider));

    // Takes the ids API as an input, so the tbs chain has to be wired after the ids one.
    this.provideTbsInterceptorProvider = DoubleCheck.provider(NetModule_ProvideTbsInterceptorFactory.create(provideAuthUtilProvider,
        provideGsonProvider,
        provideIdsApiProvider));

    this.provideTbsApiProvider = DoubleCheck.provider(NetModule_ProvideTbsApiFactory.create(provideGsonProvider,
        provideOkHttpClientProvider,
        provideTbsInterceptorProvider));
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  @Override
  public Realm realm() {
    // Skips provideRealmProvider but behaves the same way: the configuration is cached, while the
    // module's Realm method runs again on each call.
    return AppModule_ProvideRealmFactory.proxyProvideRealm(provideRealmConfigurationProvider.get());
  }

  @Override
  public SessionUtil authUtil() {
    return provideAuthUtilProvider.get();
  }

  @Override
  public UpdateManager updateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public SocketUtil socketUtil() {
    return provideSocketUtilProvider.get();
  }

  /**
   * Returns the Realm-backed repository, which is created once per component.
   */
  @Override
  public Repo myRepo() {
    return realmRepoProvider.get();
  }

  @Override
  public TbsApi tbsApi() {
    return provideTbsApiProvider.get();
  }

  @Override
  public IdsApi idsApi() {
    return provideIdsApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * AppModule is the only required input; NetModule is not needed because its factories are
     * created without a module instance.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder netModule(NetModule netModule) {
      // Still rejects null, even though the argument is otherwise ignored.
      Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
