/*
 * Request to set the name; it carries no user id, only the new name.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class UpdateName extends ApiRequest<Object> {
    public String name;

    public UpdateName(String name) {
        super("update_name", Object.class);
        this.name = name;
    }
}
