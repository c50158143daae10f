/*
 * Click handler for the third room-type option. It lets MainActivity.selectRoomType update the
 * layouts and label for type 3, then stores settings on the activity, which
 * CreateRoomClickListener reads when the room is created.
 */
package app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ixnelia.clubhouze.ui.MainActivity;

public class RoomType3ClickListener implements View.OnClickListener {
    public final MainActivity.NewRoomHandler owner;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView label;

    public RoomType3ClickListener(MainActivity.NewRoomHandler owner, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, TextView label) {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // Passes type 3 with all three layouts and the label to the activity's shared selection
        // logic.
        MainActivity.selectRoomType(this.owner.mainActivity, 3, this.firstLayout, this.secondLayout, this.thirdLayout, this.label);

        // Type 3 is the only option that sets closedRoom to true.
        this.owner.mainActivity.closedRoom = true;
        this.owner.mainActivity.socialRoom = false;
        // Restores the handler's member list and clears clubId, replacing any club-specific
        // members and club id.
        this.owner.mainActivity.members = this.owner.members;
        this.owner.mainActivity.clubId = null;
    }
}
