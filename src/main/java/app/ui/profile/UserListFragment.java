/*
 * Puts a hidden clubs header and a people list into one RecyclerView. The subclass's loadFollowing
 * must set task while its request is out, and it passes the page to onDataLoaded. Building the
 * view resets the paging state and loads the first 50.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.ui.Navigation;
import app.ui.base.ContentFragment;
import app.ui.recycler.LimitedViewPool;
import app.ui.recycler.MergeAdapter;
import app.ui.recycler.SingleViewAdapter;

import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.clubhouze.api.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of people under a header of clubs. loadFollowing loads the page at an offset and
 * hands it to onDataLoaded; the next page is loaded once the last row is shown, while more remain.
 */
public abstract class UserListFragment extends ContentFragment {
    /**
     * Static, so every screen that uses it shares one set of recycled holders.
     */
    public static final LimitedViewPool pool = new LimitedViewPool(10);

    public ApiRequest task;
    public LinearLayout clubsLayout;
    public final List<Club> clubList = new ArrayList<>();
    public List<User> userList;
    public UserAdapter adapter;
    public boolean hasMore;

    public abstract void loadFollowing(int offset, int count);

    public void onUserClick(User user) {
        Navigation.open(getActivity(), EditProfileFragment.class, idArgs(user.userId));
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rebuilt view cancels any request still running for the old list, whose reply would
        // otherwise land in an adapter that is no longer shown.
        if (task != null) {
            task.cancel();
        }
        task = null;
        hasMore = false;
        adapter = new UserAdapter() {
            @Override
            public View.OnClickListener clickListener(User user) {
                return v -> onUserClick(user);
            }

            @Override
            public void onBindViewHolder(UserHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only the last row triggers loading, and task == null blocks a second request
                // while one is pending; e.g. with 50 users, binding position 49 loads offset 50.
                if (position == users.size() - 1 && hasMore && task == null) {
                    loadFollowing(users.size(), 50);
                }
            }
        };
        userList = adapter.users;
        clubsLayout = column();
        clubsLayout.setVisibility(View.GONE);
        MergeAdapter merge = new MergeAdapter();
        merge.addAdapter(new SingleViewAdapter(clubsLayout));
        merge.addAdapter(adapter);
        RecyclerView list = new RecyclerView(getActivity());
        list.setRecycledViewPool(pool);
        list.setAdapter(merge);
        // The first page starts at offset 0; hasMore was reset above, so only the reply decides
        // whether more pages follow.
        loadFollowing(0, 50);
        return list;
    }

    public void onDataLoaded(List<User> users, boolean more) {
        hasMore = more;
        userList.addAll(users);
        // A full refresh rather than a range insert, so every row is bound again.
        adapter.notifyDataSetChanged();
    }
}
