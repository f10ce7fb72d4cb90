/*
 * Application-scoped Dagger component built from AppModule, NetModule and DataModule.
 * ActivityComponent depends on it and can see only the bindings exposed by these provision
 * methods. Anything a dependent component needs from the application graph has to be listed here.
 */
package com.quavero.mobile.injection.components;

import android.content.Context;
import android.content.res.Resources;

import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.modules.AppModule;
import com.quavero.mobile.injection.modules.DataModule;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.injection.qualifier.AppContext;
import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.util.SocketUtil;
import com.quavero.mobile.util.UpdateManager;
import com.quavero.mobile.util.auth.SessionUtil;

import dagger.Component;

import io.realm.Realm;

@PerApplication
@Component(modules = {
        AppModule.class,
        NetModule.class,
        DataModule.class
})
public interface AppComponent {

    // The @AppContext qualifier sets this Context apart from other Context bindings; code that
    // injects it must use the same qualifier.
    @AppContext Context context();
    Realm realm();
    TbsApi tbsApi();
    IdsApi idsApi();

    Repo myRepo();

    SessionUtil authUtil();
    SocketUtil socketUtil();
    Resources resources();
    UpdateManager updateManager();
}
