/*
 * Loads a profile by the "id" argument and fills three rows. Their edit listeners are attached
 * only after the load, and each save ends by calling refresh again, which reloads the rows. The
 * create-club row works at once: it asks the server first and leaves the rest to
 * CanCreateClubCallback.
 */
package app.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.SimpleCallback;
import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.methods.CanCreateClub;
import ir.ixnelia.clubhouze.api.methods.GetProfile;
import ir.ixnelia.clubhouze.api.model.UserProfile;
import ir.ixnelia.houseclub.R;

/**
 * The profile of the user "id": name, display name and email, each a row that edits it, and the
 * row that creates a club.
 */
public class EditProfileFragment extends ContentFragment {
    public UserProfile profile;
    public TextView nameView;
    public TextView displayNameView;
    public TextView emailView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.profile);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = column();
        nameView = row(layout, null);
        displayNameView = row(layout, null);
        emailView = row(layout, null);
        // Has a listener from the start, unlike the three rows above, which do nothing until the
        // profile loads.
        row(layout, new CreateClubHandler()).setText(R.string.create_club);
        refresh();
        return layout;
    }

    public void refresh() {
        new GetProfile(getArguments().getLong("id")).setCallback(new SimpleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                profile = (UserProfile) result;
                nameView.setText(profile.name);
                displayNameView.setText(profile.displayname);
                // The email row shows only whether the address is verified, not the address
                // itself.
                emailView.setText(profile.has_verified_email ? R.string.email_verified : R.string.email_not_verified);
                nameView.setOnClickListener(new EditNameClickListener(EditProfileFragment.this));
                displayNameView.setOnClickListener(new EditDisplayNameClickListener(EditProfileFragment.this));
                emailView.setOnClickListener(new EditEmailClickListener(EditProfileFragment.this));
            }
        }).exec();
    }

    /** Asks the server whether I may create a club; CanCreateClubCallback opens the form. */
    public class CreateClubHandler implements View.OnClickListener {
        /**
         * Gives CanCreateClubCallback, which receives this handler, access to the outer fragment.
         */
        public final EditProfileFragment fragment = EditProfileFragment.this;

        @Override
        public void onClick(View v) {
            // The progress dialog cannot be cancelled, so it blocks the screen while the server
            // decides.
            new CanCreateClub().wrapProgress(getActivity()).setCallback(new CanCreateClubCallback(this)).exec();
        }
    }
}
