/*
 * Checks MainActivity2's home screen: the unread badge follows the user's unread count, the home
 * button opens the navigation drawer, and its About entry shows the about text.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ui.home.HomeFragment;

import ir.ixnelia.clubhouze.ui.MainActivity2;
import ir.ixnelia.houseclub.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class SecondHomeTest extends AppTest {

    @Test
    public void unreadStateDrawerAndAbout() throws Exception {
        MainActivity2 home = Robolectric.setupActivity(MainActivity2.class);
        View decor = home.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.unread).getVisibility() == View.VISIBLE);
        record("users", "userId", 1).addProperty("unread", 0);
        HomeFragment fragment = (HomeFragment) home.getFragmentManager().findFragmentById(android.R.id.content);
        // Runs one NotificationCheck directly after unread is set to zero on the server, so the
        // badge updates without waiting.
        fragment.new NotificationCheck().run();
        waitFor(() -> decor.findViewById(R.id.unread).getVisibility() == View.GONE);

        // Sends the home button through the options-panel path, as a tap on the action bar's up
        // icon would.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, decor.findViewById(R.id.navigation).getVisibility());
        click(decor, "About");
        assertEquals("Houseclub: live voice rooms\n\nVersion 1.0", ((TextView) decor.findViewById(R.id.about_line1)).getText().toString());
    }
}
