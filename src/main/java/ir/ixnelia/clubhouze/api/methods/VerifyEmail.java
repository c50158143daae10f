/*
 * Request that sends the address to verify; VerifyEmailListener builds it from the dialog's text
 * field.
 */
package ir.ixnelia.clubhouze.api.methods;

import app.api.ApiRequest;

public class VerifyEmail extends ApiRequest<Object> {
    public String email;

    public VerifyEmail(String email) {
        super("verify_email", Object.class);
        this.email = email;
    }
}
