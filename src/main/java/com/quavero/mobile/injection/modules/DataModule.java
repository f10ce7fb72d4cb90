package com.quavero.mobile.injection.modules;

import com.quavero.mobile.data.local.RealmRepo;
import com.quavero.mobile.data.local.Repo;

import dagger.Binds;

/*
* Designate which implementation to bind to the Repo interface
* */
@dagger.Module
public abstract class DataModule {

    /**
     * Every Repo injection receives RealmRepo, which therefore must itself be injectable.
     */
    @Binds
    abstract Repo bindMyRepo(RealmRepo repo);

}
