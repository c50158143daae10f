/*
 * Drives the rooms screen: creating a room through the new-room dialog, an empty topic rejected by
 * the server, and joining a friend's room, then muting, inviting and leaving through the
 * VoiceService. createRoom and startedService are shared steps. startedService must follow the
 * screen's request for the service, since it builds from the next recorded start intent.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import cn.pedant.SweetAlert.SweetAlertDialog;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RoomsTest extends AppTest {
    /** Fills the new-room dialog, picks a row and confirms. */
    public SweetAlertDialog createRoom(String name, String row) throws InterruptedException {
        click(screen(), "Start a room");
        waitFor(() -> dialog() != null);
        SweetAlertDialog dialog = dialog();
        ((EditText) ((ViewGroup) dialog.custom.getChildAt(0)).getChildAt(0)).setText(name);
        // row is the visible text of an entry in the dialog, such as Social, Open or the club name
        // Readers.
        click(dialog.custom, row);
        dialog.confirm.performClick();
        return dialog;
    }

    /** Starts the service that openChannel asked for. */
    public VoiceService startedService() {
        // Robolectric records startService instead of running it, so the service is created and
        // started here from the recorded intent.
        return Robolectric.buildService(VoiceService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1).get();
    }

    @Test
    public void createARoomOpensItInTheVoiceService() throws Exception {
        createRoom("Morning", "Social");
        waitFor(() -> texts(screen()).contains("Morning"));
        JsonObject room = record("rooms", "topic", "Morning");
        assertTrue(room.get("social").getAsBoolean());
        assertFalse(room.get("closed").getAsBoolean());
        assertEquals(1, room.get("creator").getAsInt());
        // channelId goes in through JsonElement.toString, so a number 7 gives the key
        // channel_7_created_at.
        assertTrue(activity.prefs.contains("channel_" + room.get("channelId") + "_created_at"));
        assertEquals("Done!", ShadowToast.getTextOfLatestToast());
        assertEquals(room.get("channel").getAsString(), startedService().engine.channel);
    }

    @Test
    public void createARoomInsideMyClub() throws Exception {
        createRoom("Chapter one", "Readers");
        // One room exists before the test, as the empty-topic case shows, so a count of 2 means
        // the new room was stored.
        waitFor(() -> server.all("rooms").count() == 2);
        assertEquals("1", record("rooms", "topic", "Chapter one").get("club_id").getAsString());
    }

    @Test
    public void anEmptyRoomNameShowsTheServerErrorAndKeepsTheDialog() throws Exception {
        SweetAlertDialog dialog = createRoom("", "Open");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter the topic", ShadowToast.getTextOfLatestToast());
        // A server error leaves the dialog up, so the topic can be corrected and confirmed again.
        assertTrue(dialog.isShowing());
        assertEquals(1, server.all("rooms").count());
    }

    @Test
    public void joinAFriendsRoomThenMuteInviteAndLeave() throws Exception {
        click(screen(), "Online friends");
        waitFor(() -> texts(screen()).contains("Carol"));
        click(screen(), "Carol");
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(record("rooms", "channel", "X").getAsJsonArray("users").contains(new JsonPrimitive(1)));
        dialog().confirm.performClick();
        waitFor(() -> texts(screen()).contains("Tea time"));
        VoiceService service = startedService();
        assertEquals("X", service.engine.channel);

        // The mute button's label toggles between 🔇 and 🔈, and muting also rewrites the ongoing
        // notification's text.
        click(screen(), "🔇");
        assertTrue(service.engine.remoteAudioMuted);
        assertEquals("The room is muted", shadowOf(service.getSystemService(android.app.NotificationManager.class))
                .getNotification(VoiceService.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
        click(screen(), "🔈");
        assertFalse(service.engine.remoteAudioMuted);
        assertTrue(texts(screen()).contains("🔇"));

        click(screen(), "Invite");
        waitFor(() -> texts(screen()).contains("Bob"));
        click(screen(), "Bob");
        waitFor(() -> record("rooms", "channel", "X").getAsJsonArray("invited").contains(new JsonPrimitive(4)));

        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        // The first action on the foreground notification is leave: user 1 drops out of users, the
        // engine's channel clears and the service stops itself.
        ongoing.actions[0].actionIntent.send();
        waitFor(() -> !record("rooms", "channel", "X").getAsJsonArray("users").contains(new JsonPrimitive(1)));
        assertNull(service.engine.channel);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
