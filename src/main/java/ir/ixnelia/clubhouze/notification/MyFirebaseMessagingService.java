/*
 * Turns each incoming push message that carries a notification payload into a system notification;
 * messages with only a data payload post nothing. The message's data key/value pairs become string
 * extras on an intent for NotifHandeActivity. That intent is wrapped in a PendingIntent which runs
 * when the notification is tapped. On API 26 and later a high-importance channel is created before
 * posting; on older versions, vibration and lights are set on the builder instead.
 */
package ir.ixnelia.clubhouze.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.ixnelia.clubhouze.ui.NotifHandeActivity;
import ir.ixnelia.houseclub.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        remoteMessage.getFrom();
        String payloadMessage = "Message data payload: " + remoteMessage.getData();

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();
            String jsonMessage = "" + remoteMessage.getData();
            remoteMessage.getNotification();

            // The "started_from" extra is set for every notification, whatever the payload holds.
            Intent intent = new Intent(this, NotifHandeActivity.class);
            intent.putExtra("started_from", "notification");

            Bundle bundle = new Bundle();

            // An empty data map skips this block, so the intent then carries only "started_from".
            if (remoteMessage.getData().size() > 0) {

                Map<String, String> params = remoteMessage.getData();
                final String[] mapKey = params.keySet().toArray(new String[params.size()]);

                // Each data entry becomes a string extra under its own key; for example, data
                // {room: "abc"} gives the extra room="abc".
                for (String pair : mapKey) {
                    bundle.putString(pair, params.get(pair));
                }
                intent.putExtras(bundle);
            }

            // If NotifHandeActivity is already in the task, the activities above it are closed
            // rather than a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this intent fire only once; all notifications share request code
            // 0, so FLAG_UPDATE_CURRENT gives it this message's extras.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The builder and the channel below share this id, so the notification is posted to
            // that channel.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification.Builder notificationBuilder =
                    new Notification.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_moderator);
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
            // Auto-cancel removes the notification once the user taps it.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setTicker(remoteMessage.getNotification().getTitle());
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling this on every message does not create duplicates, because an existing
                // channel with this id is kept and the user's changes to its settings are not
                // overwritten.
                NotificationChannel channel = new NotificationChannel(channelId, "کلاب هاوز", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("دریافت اعلان\u200cها");
                channel.enableVibration(true);
                // The pattern lists alternating off/on times in milliseconds: wait 1 s, vibrate 1
                // s, pause 1 s, vibrate 1 s, pause 1 s.
                channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
                channel.enableLights(true);
                channel.setLightColor(Color.RED);

                notificationManager.createNotificationChannel(channel);
            } else {
                notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                // The LED stays on for 3000 ms and off for 3000 ms, repeating.
                notificationBuilder.setLights(Color.RED, 3000, 3000);
            }
            // Every notification uses the fixed id 1, so a new message replaces the one already
            // shown.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }
}
