/*
 * Request telling the server that the user left the named room; ActionRunnables.leaveRoom sends
 * it.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class LeaveChannel extends ApiRequest<Object> {
    public String channel;

    public LeaveChannel(String channel) {
        super("leave_channel", Object.class);
        this.channel = channel;
    }
}
