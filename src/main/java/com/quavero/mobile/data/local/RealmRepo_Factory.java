/*
 * Dagger factory for RealmRepo. get and provideInstance read both providers anew and pass their
 * values to the RealmRepo constructor. create only stores the providers, and newRealmRepo builds a
 * repo from objects already in hand.
 */
package com.quavero.mobile.data.local;

import com.quavero.mobile.util.auth.SessionUtil;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Builds a new RealmRepo on every get(); DaggerAppComponent wraps it in DoubleCheck, so the graph
 * keeps one.
 */
public final class RealmRepo_Factory implements Factory<RealmRepo> {

    private final Provider<Realm> realmProvider;

    private final Provider<SessionUtil> sessionUtilProvider;

    public RealmRepo_Factory(Provider<Realm> realmProvider, Provider<SessionUtil> sessionUtilProvider) {
        this.realmProvider = realmProvider;
        this.sessionUtilProvider = sessionUtilProvider;
    }

    @Override
    public RealmRepo get() {
        return provideInstance(realmProvider, sessionUtilProvider);
    }

    public static RealmRepo provideInstance(Provider<Realm> realmProvider,
            Provider<SessionUtil> sessionUtilProvider) {
        // The Realm obtained here becomes the constructing thread's cached instance inside
        // RealmRepo.
        return new RealmRepo(realmProvider.get(), sessionUtilProvider.get());
    }

    public static RealmRepo_Factory create(Provider<Realm> realmProvider,
            Provider<SessionUtil> sessionUtilProvider) {
        return new RealmRepo_Factory(realmProvider, sessionUtilProvider);
    }

    public static RealmRepo newRealmRepo(Realm realm, SessionUtil sessionUtil) {
        return new RealmRepo(realm, sessionUtil);
    }

}
