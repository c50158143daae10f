/*
 * Feeds MyFirebaseMessagingService intents shaped like FCM messages and checks the notification it
 * posts. It then follows that notification's tap through NotifHandeActivity into MainActivity,
 * which opens the room's dialog with user 1 joined. The last part checks that a newer push leaves
 * a single notification and that a push without a title adds none.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.gson.JsonPrimitive;

import ir.ixnelia.clubhouze.notification.MyFirebaseMessagingService;
import ir.ixnelia.clubhouze.ui.MainActivity;
import ir.ixnelia.clubhouze.ui.NotifHandeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTest {

    /**
     * Creates the service with the message as its intent and calls startCommand with flags 0 and
     * start id 1, so each call handles exactly one message.
     */
    public static void deliver(Intent message) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aPushIsShownAndItsTapJoinsTheRoom() throws Exception {
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        // The gcm.notification. keys carry the title and body; channel is a data extra that comes
        // back later on the tap intent.
        deliver(new Intent().putExtra("gcm.notification.title", "Hi").putExtra("gcm.notification.body", "Room starting").putExtra("channel", "X"));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Room starting", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel extra names a room, not a notification channel: a push for room X still
        // lands on the default channel.
        assertEquals("default", shown.getChannelId());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifHandeActivity.class.getName(), tap.getComponent().getClassName());
        NotifHandeActivity handler = Robolectric.buildActivity(NotifHandeActivity.class, tap).setup().get();
        Intent main = shadowOf(handler).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(record("rooms", "channel", "X").getAsJsonArray("users").contains(new JsonPrimitive(1)));

        deliver(new Intent().putExtra("gcm.notification.title", "Later").putExtra("channel", "Y"));
        deliver(new Intent().putExtra("channel", "X"));
        // Later replaced the first notification, and the title-less push for X posted none, so the
        // count is still one.
        assertEquals(1, notifications.size());
        shown = notifications.getAllNotifications().get(0);
        assertEquals("Later", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Y", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("channel"));
    }
}
