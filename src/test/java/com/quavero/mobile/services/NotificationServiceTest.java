/*
 * Delivers a feed message to NotificationService after signing in and leaving the main screen,
 * checks the posted notification's title and text, and follows its tap back to the main screen.
 */
package com.quavero.mobile.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void aFeedMessageIsShownAndItsTapOpensTheMainScreen() throws PendingIntent.CanceledException {
        Context app = RuntimeEnvironment.getApplication();
        Device device = new Device();
        device.signIn("admin");
        // The main screen is left first, so only the notification's tap can bring it back.
        device.back();

        Intent message = new Intent(app, NotificationService.class)
                .setAction(NotificationService.ACTION_FEED_MESSAGE)
                .putExtra(NotificationService.EXTRA_FEED_NOTIFICATION, Parcels.wrap(
                        new NotificationService.FeedNotification(7, 70, "Vacation", "Your request was approved")));
        // startCommand hands the intent to the service; the notification is then looked up under
        // 7, the first value given to the FeedNotification.
        Robolectric.buildIntentService(NotificationService.class, message).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        device.runUntil("the notification", () -> notifications.getNotification(7) != null);
        Notification shown = notifications.getNotification(7);
        assertEquals("Vacation", shadowOf(shown).getContentTitle());
        assertEquals("Your request was approved", shadowOf(shown).getContentText());

        // Sends the tap's PendingIntent directly; runUntilOn then waits until MainActivity is on
        // top.
        shown.contentIntent.send();
        device.runUntilOn(MainActivity.class);
    }
}
