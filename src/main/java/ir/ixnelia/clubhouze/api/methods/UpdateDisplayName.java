/*
 * Request to set the display name. It carries no user id, only the new name, and its reply is
 * typed only as Object.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class UpdateDisplayName extends ApiRequest<Object> {
    public String displayname;

    public UpdateDisplayName(String displayname) {
        super("update_displayname", Object.class);
        this.displayname = displayname;
    }
}
