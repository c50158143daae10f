/*
 * Acts only on broadcasts whose action is "ACTION_LEAVE_ROOM"; Objects.equals also copes with a
 * null action. The leave-room runnable is posted to the running voice service's handler, so it
 * runs on that handler's thread.
 */
package ir.ixnelia.clubhouze.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import voice.room.actions.ActionRunnables;

import ir.ixnelia.clubhouze.VoiceService;

import java.util.Objects;

public class NotificationHandlerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if(Objects.equals(action, "ACTION_LEAVE_ROOM")) {
            VoiceService voiceService = VoiceService.instance;
            // With no running service instance, the broadcast is simply dropped.
            if (voiceService != null) {
                voiceService.handler.post(ActionRunnables.leaveRoom);
                voiceService.setActive(true);
            }
        }
    }
}
