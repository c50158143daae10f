/*
 * Request for one club by its id, answered with the Club record.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

import ir.ixnelia.clubhouze.api.model.Club;

public class GetClub extends ApiRequest<Club> {
    public long club_id;

    public GetClub(long clubId) {
        super("get_club", Club.class);
        this.club_id = clubId;
    }
}
