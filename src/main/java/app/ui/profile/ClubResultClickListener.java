/*
 * Opens the club screen for the tapped result's club id and puts it on the back stack. The row
 * view's context must be an Activity, because it is cast to one.
 */
package app.ui.profile;

import android.app.Activity;
import android.view.View;

import app.ui.Navigation;
import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.model.Club;

/**
 * Opens the club of a search result.
 */
public class ClubResultClickListener implements View.OnClickListener {
    public final SearchFragment.ClubResultAdapter adapter;
    public final Club club;

    public ClubResultClickListener(SearchFragment.ClubResultAdapter adapter, Club club) {
        this.adapter = adapter;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        Navigation.open((Activity) v.getContext(), ClubFragment.class, ContentFragment.idArgs(club.clubId));
    }
}
