/*
 * Shows no screen of its own. It starts MainActivity with a copy of all its extras and finishes at
 * once, so it stays off the back stack.
 */
package ir.ixnelia.clubhouze.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tapped push notification: hands its extras to MainActivity, which joins the room a
 * message names as "channel".
 */
public class NotifHandeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }
}
