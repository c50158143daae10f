/*
 * Parsed from the body of a reply with status 400 or above, or created empty when the call failed;
 * showError toasts the server's message, or the generic network text when there is none.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import ir.ixnelia.houseclub.R;

/**
 * The server's error reply; without a message the server was not reached.
 */
public class ErrorResponse {
    public boolean success;
    public String error_message;

    public void showError(Context context) {
        Toast.makeText(context, error_message != null ? error_message : context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
    }
}
