/*
 * Opens a followed club's screen, taking the activity from the fragment of the callback that built
 * the row rather than from the view, and passing the club id as the "id" argument.
 */
package app.ui.profile;

import android.view.View;

import app.api.SimpleCallback;
import app.ui.Navigation;
import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.model.Club;

/**
 * Opens a club of the following list.
 */
public class FollowingClubClickListener implements View.OnClickListener {
    public final SimpleCallback owner;
    public final Club club;

    public FollowingClubClickListener(SimpleCallback owner, Club club) {
        this.owner = owner;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        Navigation.open(owner.fragment.getActivity(), ClubFragment.class, ContentFragment.idArgs(club.clubId));
    }
}
