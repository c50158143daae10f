/*
 * Checks the home screen: the saved user id and the button labels in order, the theme and language
 * settings that each restart MainActivity, and the privacy page's text. choose drives the settings
 * screen, then builds the restarted activity from the intent the old one started.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;

import app.ui.Navigation;

import ir.ixnelia.clubhouze.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeTest extends AppTest {

    @Test
    public void startShowsTheHomeScreenOfTheSavedUser() {
        // The value comes from the "user_id" that AppTest saved before setup.
        assertEquals("1", Navigation.userId);
        assertEquals(List.of("Start a room", "Online friends", "Search", "Following", "My profile", "Settings", "Home"),
                texts(activity.findViewById(android.R.id.content)));
    }

    /** Chooses an entry of a settings sheet, and starts the MainActivity it restarts. */
    public MainActivity choose(String row, String entry) {
        click(screen(), "Settings");
        click(screen(), row);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        // Choosing an entry finishes this activity. The new one is built from the next started
        // intent and set up, so its onCreate reads the choice that was just saved.
        assertTrue(activity.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    public static boolean isLight(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to a nonzero value for light themes, so Theme_Material gives false
        // and Theme_Material_Light gives true.
        return value.data != 0;
    }

    @Test
    public void settingsRestartInTheChosenThemeAndLanguage() {
        assertFalse(isLight(choose("Theme", "Dark")));
        assertTrue(isLight(choose("Theme", "Light")));
        MainActivity farsi = choose("Language", "فارسی");
        assertEquals("fa", farsi.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, farsi.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    public void privacyPageShowsItsTextWithoutTags() {
        click(screen(), "Settings");
        click(screen(), "Privacy");
        // Finds the one text that starts with the title and a newline. orElse gives "" so that a
        // missing page fails on the assert, whose message is the text that was found.
        String text = texts(screen()).stream().filter(t -> t.startsWith("Privacy\n")).findFirst().orElse("");
        assertTrue(text, text.contains("We keep your profile") && !text.contains("<"));
    }
}
