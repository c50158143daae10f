/*
 * Reads a serialized room from the "room" argument and shows its topic, a mute button and an
 * invite button. Both buttons' listeners receive this fragment.
 */
package app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.base.ContentFragment;

import ir.ixnelia.clubhouze.api.model.Channel;
import ir.ixnelia.houseclub.R;

/**
 * The room ("room", a Channel): its topic, the button that mutes or unmutes the others, and the
 * invite button.
 */
public class RoomFragment extends ContentFragment {
    public Channel room;
    public Button muteButton;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read while the view is built, so room is set before either button can be tapped.
        room = (Channel) getArguments().getSerializable("room");
        LinearLayout layout = column();
        row(layout, null).setText(room.topic);
        muteButton = new Button(getActivity());
        muteButton.setText("🔇");
        muteButton.setOnClickListener(new MuteClickListener(this));
        layout.addView(muteButton);
        Button invite = new Button(getActivity());
        invite.setText(R.string.invite);
        invite.setOnClickListener(new InviteClickListener(this));
        layout.addView(invite);
        return layout;
    }
}
