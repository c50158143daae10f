/*
 * Lists whom the user "id" follows, using UserListFragment's paging. A tap sends an invitation
 * only when type is invite_to_room; otherwise it opens the profile, as the base class does.
 */
package app.ui.profile;

import android.app.Activity;
import android.widget.Toast;

import app.api.SimpleCallback;

import ir.ixnelia.clubhouze.api.methods.GetFollowing;
import ir.ixnelia.clubhouze.api.methods.InviteToExistingChannel;
import ir.ixnelia.clubhouze.api.model.User;
import ir.ixnelia.houseclub.R;

/**
 * The people I follow ("id", an int); with type invite_to_room, tapping one invites them to the
 * room "channel".
 */
public class InviteListFragment extends UserListFragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.invite_title);
    }

    @Override
    public void loadFollowing(int offset, int count) {
        // The server counts pages from 1, so the offset becomes a page number: offset 0 with count
        // 50 gives page 1, and offset 50 gives page 2.
        task = new GetFollowing(getArguments().getInt("id"), count, offset / count + 1).setCallback(new SimpleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                GetFollowing.Response response = (GetFollowing.Response) result;
                // Cleared before onDataLoaded, so the next bind of the last row may start another
                // page.
                task = null;
                // More remain while the rows already held plus this page fall short of the
                // server's total; e.g. 50 + 50 < 120 is true, and 100 + 20 < 120 is false.
                onDataLoaded(response.users, userList.size() + response.users.size() < response.count);
            }
        }).exec();
    }

    @Override
    public void onUserClick(User user) {
        if ("invite_to_room".equals(getArguments().getString("type"))) {
            new InviteToExistingChannel(getArguments().getString("channel"), user.userId).wrapProgress(getActivity()).setCallback(new SimpleCallback(this) {
                @Override
                public void onSuccess(Object result) {
                    Toast.makeText(getActivity(), R.string.invited, Toast.LENGTH_SHORT).show();
                }
            }).exec();
        } else {
            super.onUserClick(user);
        }
    }
}
