/*
 * Request without parameters whose reply says only whether unread notifications exist.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class Me extends ApiRequest<Me.Response> {
    public Me() {
        super("me", Response.class);
    }

    public static class Response {
        public boolean has_unread_notifications;
    }
}
