package com.quavero.mobile.util;

import android.os.Handler;
import android.os.Looper;

import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.ui.base.Updateable;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * Fans a refresh out to the visible pages. Subscribers are updated on the main thread. Once a
 * first update (the first sync) has run, a new subscriber is updated at once, so a page shown
 * after the last sync still fills its views; before it, there is no data for a page to show.
 */
@PerApplication
public class UpdateManager {

    private final CopyOnWriteArrayList<Updateable> updateables = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean updated = false;

    @Inject
    public UpdateManager() {
    }

    public void subscribe(Updateable updateable) {
        if (updateables.addIfAbsent(updateable)) {
            runOnMain(() -> {
                // It may have unsubscribed before a posted call runs.
                if (updated && updateables.contains(updateable)) {
                    updateable.update();
                }
            });
        }
    }

    public void unsubscribe(Updateable updateable) {
        updateables.remove(updateable);
    }

    public void update() {
        runOnMain(() -> {
            updated = true;
            for (Updateable updateable : updateables) {
                updateable.update();
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
