/*
 * Loads one club by the "id" argument and shows it in two text rows. The description becomes
 * tappable only after the load succeeds, because saving a new description reads the loaded
 * profile's club id.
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

import ir.ixnelia.clubhouze.api.methods.GetClub;
import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.houseclub.R;

/**
 * The club "id": its name, and its description, which a tap edits.
 */
public class ClubFragment extends ContentFragment {
    public Club profile;
    public TextView nameView;
    public TextView descriptionView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.clubs);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = column();
        nameView = row(layout, null);
        descriptionView = row(layout, null);
        // The rows exist before refresh runs, so onSuccess can fill them.
        refresh();
        return layout;
    }

    public void refresh() {
        // Each call builds a new request and does not cancel earlier ones. The same method runs
        // again after a successful save through SaveCallback, so the rows show what the server now
        // holds.
        new GetClub(getArguments().getLong("id")).setCallback(new SimpleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                profile = (Club) result;
                nameView.setText(profile.name);
                descriptionView.setText(profile.description);
                descriptionView.setOnClickListener(new EditBioClickListener(ClubFragment.this));
            }
        }).exec();
    }
}
