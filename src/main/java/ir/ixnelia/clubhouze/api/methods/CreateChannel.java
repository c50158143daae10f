/*
 * Request to start a room. It carries the topic, whether the room is closed or social, an untyped
 * member list and the club to start it in, and the reply is the new Channel.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Channel;

import java.util.List;

public class CreateChannel extends ApiRequest<Channel> {
    public String topic;
    public boolean closed;
    public boolean social;
    public List members;
    public String club_id;

    public CreateChannel(String topic, boolean closed, boolean social, List members, String clubId) {
        super("create_channel", Channel.class);
        this.topic = topic;
        this.closed = closed;
        this.social = social;
        this.members = members;
        this.club_id = clubId;
    }
}
