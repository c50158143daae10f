/*
 * Binds a list of users to item_user rows: the name, the username prefixed with "@", the bio and
 * the photo, with the follow button hidden. Subclasses choose each row's click action. The list is
 * public and mutable, and whoever changes it must call a notify method.
 */
package app.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseViewHolder;

import com.squareup.picasso.Picasso;

import common.util.StringUtil;

import ir.ixnelia.clubhouze.api.model.User;
import ir.ixnelia.houseclub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of people; clickListener says what a row does.
 */
public abstract class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {
    public final List<User> users = new ArrayList<>();

    public abstract View.OnClickListener clickListener(User user);

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(parent);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        User user = users.get(position);
        holder.data = user;
        // A new listener is set on every bind, so a recycled row never keeps the previous user's
        // action.
        holder.itemView.setOnClickListener(clickListener(user));
        holder.<TextView>findView(R.id.name).setText(user.name);
        StringUtil.appendToTextView(StringUtil.newBuilder("@"), user.username, holder.findView(R.id.user_name));
        holder.<TextView>findView(R.id.bio).setText(user.bio);
        holder.findView(R.id.follow_btn).setVisibility(View.GONE);
        ImageView photo = holder.findView(R.id.photo);
        // Without a photo URL the empty avatar is set directly, so a recycled row never shows the
        // previous user's photo; with a URL, the empty avatar is also passed to the loader.
        if (user.photoUrl != null) {
            StringUtil.loadImage(Picasso.get(), user.photoUrl, R.drawable.empty_avatar, R.drawable.empty_avatar).into(photo, null);
        } else {
            photo.setImageResource(R.drawable.empty_avatar);
        }
    }

    public static class UserHolder extends BaseViewHolder<User> {
        public UserHolder(ViewGroup parent) {
            super(parent.getContext(), R.layout.item_user, parent);
        }
    }
}
