/*
 * Its own fields use snake_case, while the fields it gets from User use camelCase, so both
 * spellings occur in one profile.
 */
package ir.ixnelia.clubhouze.api.model;

import java.util.List;

/**
 * A user's profile with what the signed-in user may change on it, and the clubs the user belongs
 * to.
 */
public class UserProfile extends User {
    public String displayname;
    public boolean can_edit_name;
    public boolean can_edit_displayname;
    public boolean has_verified_email;
    public List<Club> clubs;
}
