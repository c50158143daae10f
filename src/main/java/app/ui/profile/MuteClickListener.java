/*
 * Toggles whether remote room audio is heard. It flips the voice service's remoteAudioEnabled
 * flag, mutes or unmutes every remote stream on the engine and posts an AudioStateRunnable to the
 * service's handler. It then updates the mute button's label.
 */
package app.ui.profile;

import android.view.View;

import app.AudioStateRunnable;

import ir.ixnelia.clubhouze.VoiceService;

import java.util.Objects;

public final class MuteClickListener implements View.OnClickListener {
    public final RoomFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        VoiceService service = VoiceService.instance;
        // With no running service, the click does nothing and the label is left as it was.
        if (service != null) {
            // toggle hearing the other speakers
            boolean enabled = !service.remoteAudioEnabled;
            service.remoteAudioEnabled = enabled;
            service.engine.muteAllRemoteAudioStreams(!enabled);
            service.handler.post(new AudioStateRunnable(service, enabled));
            fragment.muteButton.setText(service.remoteAudioEnabled ? "🔇" : "🔈");
        }
    }

    public MuteClickListener(RoomFragment fragment) {
        this.fragment = fragment;
    }
}
