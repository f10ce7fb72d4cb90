package com.quavero.mobile;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.quavero.mobile.injection.components.AppComponent;
import com.quavero.mobile.injection.components.DaggerAppComponent;
import com.quavero.mobile.injection.modules.AppModule;
import com.quavero.mobile.util.MySharedPreferences;

/**
 * Application class. Holds the static instance used for context-free access and the application
 * graph, which clearComponent drops and getAppComponent rebuilds on its next call.
 */
public class TbsApp extends Application {

    private static TbsApp instance;
    private static AppComponent appComponent;

    public static TbsApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first: NetModule reads the dev flag through getInstance() when its class loads.
        instance = this;
        super.onCreate();
        // SimpleDraweeView (place images) needs Fresco before any layout inflates it.
        Fresco.initialize(this);
        // An enabled PIN is asked for at each start; LoginActivity clears this once it is entered.
        MySharedPreferences.setShowPin(this, MySharedPreferences.getPin(this).first);
        appComponent = buildComponent();
    }

    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = buildComponent();
        }
        return appComponent;
    }

    /**
     * The next getAppComponent() builds a new graph (new SessionUtil, Retrofit and Realm objects).
     */
    public static synchronized void clearComponent() {
        appComponent = null;
    }

    private static AppComponent buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(instance))
                .build();
    }
}
