/*
 * Click handler for choosing a club as the place for a new room. It clears the highlight on the
 * three room-type layouts and writes the room settings into shared fields on the activity, which
 * CreateRoomClickListener reads later when the room is created. It also updates the label to name
 * the chosen club.
 */
package app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.StringUtil;

import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.clubhouze.ui.MainActivity;
import ir.ixnelia.houseclub.R;

import java.util.List;

public final class ClubRoomClickListener implements View.OnClickListener {
    public final MainActivity.NewRoomHandler owner;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final List members;
    public final Club club;
    public final TextView label;

    public ClubRoomClickListener(MainActivity.NewRoomHandler owner, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, List members, Club club, TextView label) {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.members = members;
        this.club = club;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Clearing all three backgrounds leaves no room type visually selected while a club is
        // chosen.
        this.firstLayout.setBackground(null);
        this.secondLayout.setBackground(null);
        this.thirdLayout.setBackground(null);

        // Both flags are cleared, and members becomes this club's list, replacing whatever a
        // room-type listener stored.
        this.owner.mainActivity.closedRoom = false;
        this.owner.mainActivity.socialRoom = false;
        this.owner.mainActivity.members = this.members;
        // clubId is built from club.clubId through StringUtil.appendValue with an empty suffix.
        this.owner.mainActivity.clubId = StringUtil.appendValue(new StringBuilder(), this.club.clubId, "");

        // The label text is the create_room_inside_club string, then a space, then the club name.
        StringUtil.appendToTextView(new StringBuilder().append(this.owner.mainActivity.getString(R.string.create_room_inside_club)).append(" "),
                this.club.name, this.label);
    }
}
