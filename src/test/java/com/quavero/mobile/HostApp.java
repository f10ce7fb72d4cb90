package com.quavero.mobile;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric, with the host's part done first: the host gives no native library
 * folder, so Fresco's loader runs in its test mode.
 */
public class HostApp extends TbsApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
