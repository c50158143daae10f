/*
 * Opens the invite list for the current room, passing Navigation.userId, the room's channel and
 * topic, and the invite_to_room type in a bundle.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.View;

import app.ui.Navigation;

import java.util.Objects;

public final class InviteClickListener implements View.OnClickListener {
    public final RoomFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // Navigation.userId is held as a string, so a non-numeric value makes parseInt throw
        // NumberFormatException.
        bundle.putInt("id", Integer.parseInt(Navigation.userId));
        bundle.putString("channel", fragment.room.channel);
        bundle.putString("topic", fragment.room.topic);
        bundle.putString("type", "invite_to_room");
        Navigation.open(fragment.getActivity(), InviteListFragment.class, bundle);
    }

    public InviteClickListener(RoomFragment fragment) {
        this.fragment = fragment;
    }
}
