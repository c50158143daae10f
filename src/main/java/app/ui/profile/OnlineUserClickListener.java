/*
 * Joins the channel an online user is in when their row is tapped, by asking the adapter's
 * fragment's activity, cast to MainActivity, to join user.channel; any other activity type makes
 * the cast throw.
 */
package app.ui.profile;

import android.view.View;

import ir.ixnelia.clubhouze.api.model.OnlineUser;
import ir.ixnelia.clubhouze.ui.MainActivity;

public class OnlineUserClickListener implements View.OnClickListener {
    public final OnlineUsersFragment.OnlineUserAdapter owner;
    public final OnlineUser user;

    public OnlineUserClickListener(OnlineUsersFragment.OnlineUserAdapter owner, OnlineUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) owner.fragment.getActivity();
        activity.joinChannel(user.channel);
    }
}
