/*
 * Shared Runnables for actions on the current room, reached through the static
 * VoiceService.instance.
 */
package voice.room.actions;

import android.app.Service;

import ir.ixnelia.clubhouze.VoiceService;
import ir.ixnelia.clubhouze.api.methods.LeaveChannel;

public class ActionRunnables {

    /** Leaves the engine's channel, tells the server and ends the service. */
    public static final Runnable leaveRoom = () -> {
        // A null instance means no service is running, so the run does nothing; once onDestroy has
        // cleared it, further runs do nothing too.
        VoiceService service = VoiceService.instance;
        if (service == null) {
            return;
        }
        // The engine leaves first. The server is then told, using the channel name the service
        // still holds, and the notification is removed before the service stops itself.
        service.engine.leaveChannel();
        new LeaveChannel(service.channel).exec();
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
    };
}
