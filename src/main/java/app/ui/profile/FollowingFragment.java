/*
 * Lists whom a user follows. Each load asks GetFollowing for a page of entries for the id in the
 * fragment's arguments and rebuilds the clubs strip from the clubs in that reply. It then passes
 * the users to the base list through onDataLoaded, with a flag saying whether more remain. The
 * task field holds the running request and is cleared once a reply arrives.
 */
package app.ui.profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.SimpleCallback;

import com.squareup.picasso.Picasso;

import common.util.StringUtil;

import ir.ixnelia.clubhouze.api.methods.GetFollowing;
import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.houseclub.R;

import java.util.List;

public class FollowingFragment extends UserListFragment {
    @Override
    public void loadFollowing(int offset, int count) {
        // pages of 50 entries, numbered from 1
        task = new GetFollowing(getArguments().getLong("id"), 50, offset / 50 + 1).setCallback(new SimpleCallback(this) {
            @Override
            public void onSuccess(Object result) {
                GetFollowing.Response response = (GetFollowing.Response) result;
                task = null;
                List<Club> clubs = response.clubs;
                // The strip is cleared and redrawn for every page that returns clubs; a page with
                // none leaves it as it was.
                if (clubs.size() > 0) {
                    clubsLayout.setVisibility(View.VISIBLE);
                    clubsLayout.removeAllViews();
                    for (int i = 0; i < clubs.size(); i++) {
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_profile_club, null, false);
                        final Club club = clubs.get(i);
                        clubsLayout.addView(v);
                        TextView nameView = v.findViewById(R.id.name);
                        ImageView photoView = v.findViewById(R.id.photo);
                        nameView.setText(club.name);
                        if (club.photoUrl != null) {
                            StringUtil.loadImage(Picasso.get(), club.photoUrl, R.drawable.empty_club, R.drawable.empty_club)
                                    .into(photoView, null);
                        } else {
                            photoView.setImageResource(R.drawable.empty_club);
                        }
                        v.setOnClickListener(new FollowingClubClickListener(this, club));
                    }
                }
                // More remain while the users and clubs already held plus this page's users are
                // below the server count; for example, 20 + 5 + 50 = 75, which is below a count of
                // 100, so there are more to load.
                onDataLoaded(response.users, userList.size() + clubList.size() + response.users.size() < response.count);
            }
        }).exec();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.following_title);
    }
}
