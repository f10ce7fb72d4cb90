package com.quavero.mobile;

import com.facebook.soloader.SoLoader;

import standin.BackEnd;

/**
 * The app under Robolectric, with the host's part done first: the back-end stand-in runs (fresh
 * for each app start) and the app's URLs point at it, a browser is installed, and, as the host
 * gives no native library folder, Fresco's loader runs in its test mode.
 */
public class HostApp extends TbsApp {

    @Override
    public void onCreate() {
        BackEnd.start().reset();
        com.quavero.mobile.host.Device.installBrowser(this);
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
