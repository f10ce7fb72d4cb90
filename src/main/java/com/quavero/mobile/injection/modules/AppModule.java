/*
 * Provides application-wide objects built from the Application given to the constructor: the app
 * Context, its Resources, a Realm configuration, Realm instances, SessionUtil and SocketUtil.
 * Realm setup takes two steps. The scoped configuration method initialises Realm and builds the
 * configuration, and provideRealm, which has no scope, opens a Realm from that configuration on
 * every request. SocketUtil is built from the scoped SessionUtil and an IdsApi taken from the
 * graph.
 */
package com.quavero.mobile.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.injection.qualifier.AppContext;
import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/*
* Provide application-level dependencies. Mainly singletons
* */
@dagger.Module
public class AppModule {

    /**
     * Both the context and the resources come from this application object.
     */
    private final Application mApp;

    public AppModule(Application app) {
        this.mApp = app;
    }

    @Provides
    @PerApplication
    @AppContext
    Context provideAppContext() {
        return mApp;
    }

    @Provides
    @PerApplication
    Resources provideResources() {
        return mApp.getResources();
    }

    @PerApplication
    @Provides
    static RealmConfiguration provideRealmConfiguration(@AppContext Context appContext) {
        // The RealmConfiguration is created using the builder pattern.
        // The Realm file will be located in Context.getFilesDir() with name "default.realm"
        Realm.init(appContext);
        return new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()

                .modules(Realm.getDefaultModule())
                .build();
    }

    /**
     * Has no scope annotation, so each injection calls getInstance again instead of sharing one
     * Realm.
     */
    @Provides
    static Realm provideRealm(RealmConfiguration realmConfiguration) {
        return Realm.getInstance(realmConfiguration);
    }

    @Provides
    @PerApplication
    static SessionUtil provideAuthUtil(@AppContext Context appContext) {
        // Scoped per application, so this SessionUtil is the same one that provideSocketUtil
        // receives.
        return new SessionUtil(appContext);
    }

    @Provides
    @PerApplication
    static SocketUtil provideSocketUtil(SessionUtil sessionUtil, IdsApi idsApi) {
        return new SocketUtil(sessionUtil, idsApi);
    }

}
