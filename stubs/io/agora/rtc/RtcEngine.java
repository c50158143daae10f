package io.agora.rtc;

/**
 * Stand-in for the voice engine, a device that can't be had here: it keeps the channel it is in,
 * the user id it joined with and whether remote audio is muted.
 */
public class RtcEngine {
    public String channel;
    public int uid;
    public boolean remoteAudioMuted;

    /**
     * Agora's joinChannel also takes a token and returns a result code.
     */
    public void joinChannel(String channel, int uid) {
        this.channel = channel;
        this.uid = uid;
    }

    public void leaveChannel() {
        channel = null;
    }

    public void muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
    }
}
