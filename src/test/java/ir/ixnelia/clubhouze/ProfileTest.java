/*
 * Drives profile editing against the seeded server: name and display-name changes that are allowed
 * once, email verification, creating a club only after an email is set, and editing a club's
 * description. Each step clicks a shown text, fills the dialog through save, waits for the screen
 * to update, then checks the server record.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import app.ui.Navigation;
import app.ui.base.ContentFragment;
import app.ui.profile.ClubFragment;
import app.ui.profile.EditProfileFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    /** Types into the edit dialog's field and confirms. */
    public static SweetAlertDialog save(SweetAlertDialog dialog, String value) {
        ((EditText) ((ViewGroup) dialog.custom.getChildAt(0)).getChildAt(0)).setText(value);
        // The field is taken as the first child of the first child of the dialog's custom view, so
        // this depends on that layout. The dialog is returned so that a refused value can be
        // retried on the same dialog.
        dialog.confirm.performClick();
        return dialog;
    }

    public void openProfile() throws InterruptedException {
        click(screen(), "My profile");
        // Seed user 1 shows as "Ann" on the profile.
        waitFor(() -> texts(screen()).contains("Ann"));
    }

    @Test
    public void nameAndDisplayNameChangeOnceAndEmailIsVerified() throws Exception {
        openProfile();
        click(screen(), "Ann");
        // An empty name is refused with a toast and the same dialog stays open, so it is reused
        // for the next value.
        SweetAlertDialog dialog = save(dialog(), "");
        waitFor(() -> "Please enter the name".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        save(dialog, "Ann Lee");
        waitFor(() -> texts(screen()).contains("Ann Lee"));
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("Ann Lee", record("users", "userId", 1).get("name").getAsString());
        click(screen(), "Ann Lee");
        assertEquals("You can't change your name again.", dialog().content.getText().toString());

        // "ann" is the shown display name, which is changed to "Annie" in the same way.
        click(screen(), "ann");
        save(dialog(), "Annie");
        waitFor(() -> texts(screen()).contains("Annie"));
        click(screen(), "Annie");
        assertEquals("You can't change your display name again.", dialog().content.getText().toString());

        click(screen(), "Verify your email");
        save(dialog(), "ann@example.com");
        waitFor(() -> texts(screen()).contains("Email verified"));
        assertEquals("ann@example.com", record("users", "userId", 1).get("email").getAsString());
        click(screen(), "Email verified");
        assertEquals("Your email has been verified.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClubIsCreatedOnlyWithAVerifiedEmail() throws Exception {
        openProfile();
        click(screen(), "Create a club");
        // Without an email, the first attempt ends in an error dialog.
        waitFor(() -> dialog() != null && dialog().type == SweetAlertDialog.ERROR_TYPE);
        assertEquals("You can't create a club yet. Verify your email first.", dialog().content.getText().toString());

        // Sets an email on the server's own record, which the next attempt sees.
        record("users", "userId", 1).addProperty("email", "ann@example.com");
        click(screen(), "Create a club");
        // Waits until the form dialog has filled its custom view.
        waitFor(() -> dialog() != null && dialog().custom.getChildCount() > 0);
        ViewGroup form = (ViewGroup) dialog().custom.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Writers");
        // Child 4 of the form is clicked. After this, the saved club has allow_followers and
        // private_list true and start_room false.
        form.getChildAt(4).performClick();
        dialog().confirm.performClick();
        // The fragment is taken before the wait, then polled until its refreshed profile lists two
        // clubs.
        EditProfileFragment profile = (EditProfileFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> profile.profile.clubs.size() == 2);
        JsonObject club = record("clubs", "name", "Writers");
        assertTrue(club.get("allow_followers").getAsBoolean());
        assertFalse(club.get("start_room").getAsBoolean());
        assertTrue(club.get("private_list").getAsBoolean());
    }

    @Test
    public void aClubsDescriptionIsEdited() throws Exception {
        // Opens club 1 directly, without going through the profile.
        Navigation.open(activity, ClubFragment.class, ContentFragment.idArgs(1));
        waitFor(() -> texts(screen()).contains("Books we read"));
        click(screen(), "Books we read");
        save(dialog(), "Poems too");
        waitFor(() -> texts(screen()).contains("Poems too"));
        assertEquals("Poems too", record("clubs", "clubId", 1).get("description").getAsString());
    }
}
