/*
 * Handles a tap on a search result by opening EditProfileFragment for that result's user, with the
 * user's id packed by ContentFragment.idArgs. The activity comes from the tapped view's context,
 * so the view must belong to an Activity.
 */
package app.ui.profile;

import android.app.Activity;
import android.view.View;

import app.ui.Navigation;
import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.model.User;

/**
 * Opens the user of a search result.
 */
public class UserResultClickListener implements View.OnClickListener {
    public final SearchFragment.UserResultAdapter adapter;
    public final User user;

    public UserResultClickListener(SearchFragment.UserResultAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Navigation.open((Activity) v.getContext(), EditProfileFragment.class, ContentFragment.idArgs(user.userId));
    }
}
