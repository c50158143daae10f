/*
 * Room record. It is Serializable so that MainActivity can put the whole object in a Bundle for
 * RoomFragment.
 */
package ir.ixnelia.clubhouze.api.model;

import java.io.Serializable;

/**
 * A room: channel is its name in the voice engine, topic the name people see.
 */
public class Channel implements Serializable {
    public long channelId;
    public String channel;
    public String topic;
}
