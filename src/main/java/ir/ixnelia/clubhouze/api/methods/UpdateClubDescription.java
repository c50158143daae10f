/*
 * Request that replaces one club's description; ProfileTest checks that the new text reaches the
 * server's club record.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class UpdateClubDescription extends ApiRequest<Object> {
    public long club_id;
    public String description;

    public UpdateClubDescription(long clubId, String description) {
        super("update_club_description", Object.class);
        this.club_id = clubId;
        this.description = description;
    }
}
