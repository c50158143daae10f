/*
 * Request to invite one user into a room, given by its channel name. The reply is typed only as
 * Object.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class InviteToExistingChannel extends ApiRequest<Object> {
    public String channel;
    public long user_id;

    public InviteToExistingChannel(String channel, long userId) {
        super("invite_to_existing_channel", Object.class);
        this.channel = channel;
        this.user_id = userId;
    }
}
