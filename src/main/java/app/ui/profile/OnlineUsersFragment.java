/*
 * Fetches the online friends once when the view is built and appends them to the adapter. Each row
 * gets an OnlineUserClickListener built from the adapter and the user cast to OnlineUser, so the
 * response's users must be of that type.
 */
package app.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.SimpleCallback;
import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.methods.GetOnlineFriends;
import ir.ixnelia.clubhouze.api.model.OnlineUser;
import ir.ixnelia.clubhouze.api.model.User;
import ir.ixnelia.houseclub.R;

/**
 * The people I follow who are in a room; a row joins that room.
 */
public class OnlineUsersFragment extends ContentFragment {
    public OnlineUserAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.online_friends);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new OnlineUserAdapter();
        RecyclerView list = new RecyclerView(getActivity());
        // Shares UserListFragment's static pool, so holders of the user row can be reused across
        // these lists.
        list.setRecycledViewPool(UserListFragment.pool);
        list.setAdapter(adapter);
        new GetOnlineFriends().setCallback(new SimpleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                // Rows are appended, not replaced; the adapter is created anew in each
                // onCreateContentView, so a rebuilt view starts empty.
                adapter.users.addAll(((GetOnlineFriends.Response) result).users);
                adapter.notifyDataSetChanged();
            }
        }).exec();
        return list;
    }

    public class OnlineUserAdapter extends UserAdapter {
        /**
         * Gives the click listener, which receives the adapter, access to the fragment.
         */
        public final OnlineUsersFragment fragment = OnlineUsersFragment.this;

        @Override
        public View.OnClickListener clickListener(User user) {
            return new OnlineUserClickListener(this, (OnlineUser) user);
        }
    }
}
