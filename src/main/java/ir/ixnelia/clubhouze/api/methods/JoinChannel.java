/*
 * Request to join a room by its channel name. The reply is the room's Channel, which
 * MainActivity.ChannelHandler shows before the room opens.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Channel;

public class JoinChannel extends ApiRequest<Channel> {
    public String channel;

    public JoinChannel(String channel) {
        super("join_channel", Channel.class);
        this.channel = channel;
    }
}
