/*
 * Request without parameters for the followed people who are in rooms now, each an OnlineUser that
 * carries the channel it is in.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.OnlineUser;

import java.util.List;

public class GetOnlineFriends extends ApiRequest<GetOnlineFriends.Response> {
    public GetOnlineFriends() {
        super("get_online_friends", Response.class);
    }

    public static class Response {
        public List<OnlineUser> users;
    }
}
