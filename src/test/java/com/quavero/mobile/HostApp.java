package com.quavero.mobile;

import com.facebook.soloader.SoLoader;

import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowPausedAsyncTask;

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
        // A fresh process has a fresh background queue: a task of an earlier test still blocked
        // there (a hub connection, say) must not hold this run's tasks.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "AsyncTask");
            thread.setDaemon(true);
            return thread;
        }));
        super.onCreate();
    }

    /** The app's own start again, as in a new process over the stored data. */
    public void startProcessAgain() {
        super.onCreate();
    }
}
