/*
 * Replaces the voice service's ongoing notification with one whose text says listening or muted,
 * chosen by the flag given at construction; posting under the same id swaps the shown notification
 * instead of adding a second one.
 */
package app;

import android.app.NotificationManager;

import ir.ixnelia.clubhouze.VoiceService;
import ir.ixnelia.houseclub.R;

/**
 * Shows in the service's ongoing notification whether the room is heard or muted.
 */
public class AudioStateRunnable implements Runnable {
    public final VoiceService service;
    public final boolean enabled;

    public AudioStateRunnable(VoiceService service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        service.getSystemService(NotificationManager.class)
                .notify(VoiceService.NOTIFICATION_ID, service.notification(enabled ? R.string.listening : R.string.muted));
    }
}
