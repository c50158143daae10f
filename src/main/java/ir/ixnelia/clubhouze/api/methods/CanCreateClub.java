/*
 * Request with no parameters whose reply says whether the signed-in user may create a club,
 * alongside a success flag.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class CanCreateClub extends ApiRequest<CanCreateClub.Response> {
    public CanCreateClub() {
        super("can_create_club", Response.class);
    }

    public static class Response {
        public boolean success;
        public boolean can_create_club;
    }
}
