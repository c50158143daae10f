/*
 * Runs people and club searches for the search screen and shows the results in a list. search()
 * cancels any running request, then picks by searchType. For people it sends GetSuggestedFollows
 * on an empty query and SearchPeople otherwise; for other types it sends SearchClub. Each reply
 * installs a fresh adapter on resultsView, fills it and shows either the list or the empty view.
 * The two adapters bind users and clubs to their item layouts and attach click listeners that
 * carry the tapped item.
 */
package app.ui.profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.SimpleCallback;
import app.ui.base.BaseSearchFragment;

import com.squareup.picasso.Picasso;

import common.util.StringUtil;

import ir.ixnelia.clubhouze.api.methods.GetSuggestedFollows;
import ir.ixnelia.clubhouze.api.methods.SearchClub;
import ir.ixnelia.clubhouze.api.methods.SearchPeople;
import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.clubhouze.api.model.User;
import ir.ixnelia.houseclub.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseSearchFragment {
    public ClubResultAdapter clubAdapter;
    public UserResultAdapter userAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.search_title);
    }

    @Override
    public void search() {
        // With no query yet, nothing is sent and any running request is left alone.
        if (searchText == null) {
            return;
        }

        // Only one request is tracked in task, so the previous one is cancelled before it is
        // replaced.
        if (task != null) {
            task.cancel();
        }
        // type 1 searches people, anything else searches clubs
        if (searchType == 1) {
            // an empty query shows suggested follows instead
            if (searchText.length() <= 0) {
                task = new GetSuggestedFollows(50, 1).setCallback(new SimpleCallback(SearchFragment.this) {
                    @Override
                    public void onSuccess(Object result) {
                        GetSuggestedFollows.Response response = (GetSuggestedFollows.Response) result;
                        // A new adapter replaces the old one on every reply, discarding the
                        // previous rows; onResultsLoaded then runs before the list or the empty
                        // view is chosen.
                        userAdapter = new UserResultAdapter();
                        resultsView.setAdapter(userAdapter);
                        onResultsLoaded();
                        // A missing or empty users list shows the empty view.
                        if (userAdapter != null && response.users != null && !response.users.isEmpty()) {
                            showContent();
                            userAdapter.users.clear();
                            userAdapter.users.addAll(response.users);
                            userAdapter.notifyDataSetChanged();
                        } else {
                            showEmpty();
                        }
                    }
                }).exec();
                return;
            }
            // Any non-empty people query goes to SearchPeople with the raw text.
            task = new SearchPeople(searchText).setCallback(new SimpleCallback(SearchFragment.this) {
                @Override
                public void onSuccess(Object result) {
                    SearchPeople.Response response = (SearchPeople.Response) result;
                    userAdapter = new UserResultAdapter();
                    resultsView.setAdapter(userAdapter);
                    onResultsLoaded();
                    if (userAdapter != null && response.users != null && !response.users.isEmpty()) {
                        showContent();
                        userAdapter.users.clear();
                        userAdapter.users.addAll(response.users);
                        userAdapter.notifyDataSetChanged();
                    } else {
                        showEmpty();
                    }
                }
            }).exec();
        } else {
            task = new SearchClub(searchText).setCallback(new SimpleCallback(SearchFragment.this) {
                @Override
                public void onSuccess(Object result) {
                    SearchClub.Response response = (SearchClub.Response) result;
                    clubAdapter = new ClubResultAdapter();
                    resultsView.setAdapter(clubAdapter);
                    onResultsLoaded();
                    if (clubAdapter != null && response.clubs != null && !response.clubs.isEmpty()) {
                        // Instead of calling showContent, the club branch reveals the list itself:
                        // when the list is not yet visible, it hides the empty view and shows the
                        // list.
                        if (resultsView != null && resultsView.getVisibility() != View.VISIBLE) {
                            emptyView.setVisibility(View.GONE);
                            resultsView.setVisibility(View.VISIBLE);
                        }
                        clubAdapter.clubs.clear();
                        clubAdapter.clubs.addAll(response.clubs);
                        clubAdapter.notifyDataSetChanged();
                    } else {
                        showEmpty();
                    }
                }
            }).exec();
        }
    }

    public class UserResultAdapter extends RecyclerView.Adapter {
        /**
         * Filled by the search callbacks, which clear it before adding a reply's users.
         */
        public final List<User> users = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserViewHolder viewHolder = (UserViewHolder) holder;
            User user = users.get(position);
            // A listener is made on every bind, so a recycled row always opens the user now shown
            // in it.
            viewHolder.itemView.setOnClickListener(new UserResultClickListener(this, user));
            viewHolder.nameView.setText(user.name);
            // Any compound drawables on the name view are removed, so none from the item layout
            // appear in results.
            viewHolder.nameView.setCompoundDrawables(null, null, null, null);
            // The username line is built as "@" followed by the username.
            StringUtil.appendToTextView(StringUtil.newBuilder("@"), user.username, viewHolder.userNameView);
            viewHolder.bioView.setText(user.bio);
            // Search rows never show a follow button.
            viewHolder.followButton.setVisibility(View.GONE);

            // Without a photo URL, the placeholder is set directly, which also replaces a picture
            // left from a recycled row.
            if (user.photoUrl != null) {
                StringUtil.loadImage(Picasso.get(), user.photoUrl, R.drawable.empty_avatar, R.drawable.empty_avatar).into(viewHolder.photoView, null);
            } else {
                viewHolder.photoView.setImageResource(R.drawable.empty_avatar);
            }
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        /**
         * Looks up the row's views once when the holder is created, so binding does not search the
         * layout again.
         */
        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView userNameView;
            public TextView bioView;
            public Button followButton;
            public ImageView photoView;

            public UserViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name);
                userNameView = itemView.findViewById(R.id.user_name);
                bioView = itemView.findViewById(R.id.bio);
                photoView = itemView.findViewById(R.id.photo);
                followButton = itemView.findViewById(R.id.follow_btn);
            }
        }
    }

    public class ClubResultAdapter extends RecyclerView.Adapter {
        /**
         * Filled by the club search callback, which clears the list before adding each reply's
         * clubs.
         */
        public final List<Club> clubs = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClubViewHolder viewHolder = (ClubViewHolder) holder;
            Club club = clubs.get(position);
            // As with users, each bind makes a fresh listener carrying the club at this position.
            viewHolder.itemView.setOnClickListener(new ClubResultClickListener(this, club));
            viewHolder.nameView.setText(club.name);
            viewHolder.nameView.setCompoundDrawables(null, null, null, null);
            // Club rows reuse the bio view for the club's description.
            viewHolder.bioView.setText(club.description);
            viewHolder.followButton.setVisibility(View.GONE);

            if (club.photoUrl != null) {
                // Club rows use the avatar placeholder here, not the club placeholder used on the
                // following screen.
                StringUtil.loadImage(Picasso.get(), club.photoUrl, R.drawable.empty_avatar, R.drawable.empty_avatar).into(viewHolder.photoView, null);
            } else {
                viewHolder.photoView.setImageResource(R.drawable.empty_avatar);
            }
        }

        @Override
        public int getItemCount() {
            return clubs.size();
        }

        public class ClubViewHolder extends RecyclerView.ViewHolder {
            public Button followButton;
            public ImageView photoView;
            public TextView bioView;
            public TextView nameView;

            /**
             * No username view is looked up, since club rows show only the name, description,
             * photo and the hidden follow button.
             */
            public ClubViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name);
                bioView = itemView.findViewById(R.id.bio);
                photoView = itemView.findViewById(R.id.photo);
                followButton = itemView.findViewById(R.id.follow_btn);
            }
        }
    }
}
