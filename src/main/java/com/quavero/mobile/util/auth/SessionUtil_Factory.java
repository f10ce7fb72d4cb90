/*
 * Dagger factory that builds SessionUtil from a Context provider. get and provideInstance take the
 * context from the provider and call the constructor, create wraps a provider, and newSessionUtil
 * takes a Context directly.
 */
package com.quavero.mobile.util.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionUtil_Factory implements Factory<SessionUtil> {

    private final Provider<Context> appContextProvider;

    public SessionUtil_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public SessionUtil get() {
        return provideInstance(appContextProvider);
    }

    public static SessionUtil provideInstance(Provider<Context> appContextProvider) {
        // Each call constructs a new SessionUtil, which reads the stored session from preferences
        // again.
        return new SessionUtil(appContextProvider.get());
    }

    public static SessionUtil_Factory create(Provider<Context> appContextProvider) {
        return new SessionUtil_Factory(appContextProvider);
    }

    public static SessionUtil newSessionUtil(Context appContext) {
        return new SessionUtil(appContext);
    }

}
