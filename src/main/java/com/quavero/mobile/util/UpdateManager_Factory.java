package com.quavero.mobile.util;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves every create(). Each get() builds a new
 * UpdateManager; the single instance comes from the DoubleCheck around this factory.
 */
public final class UpdateManager_Factory implements Factory<UpdateManager> {
  private static final UpdateManager_Factory INSTANCE = new UpdateManager_Factory();

  @Override
  public UpdateManager get() {
    return provideInstance();
  }

  public static UpdateManager provideInstance() {
    return new UpdateManager();
  }

  public static UpdateManager_Factory create() {
    return INSTANCE;
  }

  public static UpdateManager newUpdateManager() {
    return new UpdateManager();
  }
}
