/*
 * IntentService that turns intents carrying the feed action into system notifications.
 * IntentService runs each intent in turn on its worker thread. A matching intent has its
 * FeedNotification unwrapped with Parceler and built into a notification whose tap opens
 * MainActivity. The notification is posted under the conference id. Intents with any other action
 * are ignored.
 */
package com.quavero.mobile.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.quavero.mobile.R;
import com.quavero.mobile.ui.main.MainActivity;

import java.util.HashMap;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class NotificationService extends IntentService {

    /**
     * Senders must set exactly this action string, since the handler compares it with equals.
     */
    public static final String ACTION_FEED_MESSAGE = "FEEED_MESSAGE";

    public static final String EXTRA_FEED_NOTIFICATION = "feed_notification";

    private HashMap<Long, Notification> notifications = new HashMap<>();
    NotificationManagerCompat notificationManager;

    public NotificationService() {
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.e("Intet", "Received");

        // The manager is created on the first intent and reused afterwards. Intents arrive one at
        // a time on the worker thread, so this check needs no locking.
        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(getApplicationContext());

        if (ACTION_FEED_MESSAGE.equals(intent.getAction())) {
            // The sender must place a Parcels.wrap-ped FeedNotification under
            // EXTRA_FEED_NOTIFICATION.
            FeedNotification notification = Parcels.unwrap(intent.getExtras().getParcelable(EXTRA_FEED_NOTIFICATION));
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notification.title)
                    .setContentText(notification.message);
            Intent resultIntent = new Intent(this, MainActivity.class);
            // With these flags an existing MainActivity is brought to the top and reused rather
            // than stacked again.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, 0));
            // The cast keeps only the low 32 bits: confId 4294967297 becomes id 1. A later
            // notification with the same id replaces the shown one.
            notificationManager.notify((int) notification.confId, notificationBuilder.build());

        }
    }


    /**
     * Parceler serializes the fields and rebuilds the object through the empty constructor when
     * unwrapping.
     */
    @Parcel
    public static class FeedNotification {
        long confId, feedId;
        String title, message;

        public FeedNotification() {
        }

        public FeedNotification(long confId, long feedId, String title, String message) {
            this.confId = confId;
            this.feedId = feedId;
            this.title = title;
            this.message = message;
        }
    }
}
