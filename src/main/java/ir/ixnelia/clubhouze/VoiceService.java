/*
 * Foreground service that holds one RtcEngine joined to the room named by the start intent, with a
 * low-importance ongoing notification for it. onCreate publishes the running service in the static
 * instance and creates the "room" notification channel that every notification uses.
 * onStartCommand joins and goes foreground, and onDestroy clears instance, which is how
 * ActionRunnables.leaveRoom tells whether a room is live.
 */
package ir.ixnelia.clubhouze;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.Navigation;

import io.agora.rtc.RtcEngine;

import ir.ixnelia.clubhouze.notification.NotificationHandlerBroadcastReceiver;
import ir.ixnelia.houseclub.R;

/**
 * Keeps the voice engine in the room given as "channel", with an ongoing notification whose Leave
 * action broadcasts ACTION_LEAVE_ROOM.
 */
public class VoiceService extends Service {
    /**
     * A fixed id, so each startForeground call, or any later post with this id, replaces the one
     * notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 2;
    public static VoiceService instance;

    public final RtcEngine engine = new RtcEngine();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean remoteAudioEnabled = true;
    public boolean active;
    public String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Creating a channel whose id already exists leaves it in place, so this can run on every
        // creation. The id "room" must match the one used in notification().
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("room", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces channel and joins again. START_NOT_STICKY below means the
        // system does not restart the service with a null intent after the process is killed, and
        // the intent is read here with no null check.
        channel = intent.getStringExtra("channel");
        // Navigation.userId must be set and must parse as an int, as MainActivity's onCreate
        // leaves it; "7" joins with uid 7.
        engine.joinChannel(channel, Integer.parseInt(Navigation.userId));
        startForeground(NOTIFICATION_ID, notification(R.string.listening));
        return START_NOT_STICKY;
    }

    /** The ongoing notification, with the room's audio state. */
    public Notification notification(int state) {
        // Every call uses the same request code and intent, so the system hands back the same
        // PendingIntent. FLAG_IMMUTABLE stops whoever fires it from changing the intent that the
        // receiver gets.
        PendingIntent leave = PendingIntent.getBroadcast(this, 0,
                new Intent(this, NotificationHandlerBroadcastReceiver.class).setAction("ACTION_LEAVE_ROOM"), PendingIntent.FLAG_IMMUTABLE);
        // state is a string resource id such as R.string.listening, shown under the channel name.
        return new Notification.Builder(this, "room").setSmallIcon(R.drawable.ic_moderator).setOngoing(true)
                .setContentTitle(channel).setContentText(getString(state))
                .addAction(new Notification.Action.Builder(Icon.createWithResource(this, R.drawable.ic_moderator), getString(R.string.leave), leave).build())
                .build();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
