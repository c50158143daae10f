/*
 * Request for a user's full profile by id; MainActivity sends the signed-in user's own id to list
 * their clubs.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.UserProfile;

public class GetProfile extends ApiRequest<UserProfile> {
    public long user_id;

    public GetProfile(long userId) {
        super("get_profile", UserProfile.class);
        this.user_id = userId;
    }
}
