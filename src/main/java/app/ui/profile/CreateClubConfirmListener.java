/*
 * Submits the club-creation form. When the confirm button is pressed, it reads the name, the
 * description and three switch states. It then sends a CreateClub request wrapped with progress on
 * the fragment's activity. On success it refreshes the fragment, closes the form dialog and shows
 * a short toast. It holds the widgets created by CanCreateClubCallback and reaches the fragment
 * through that callback's holder.
 */
package app.ui.profile;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import app.api.Callback;
import app.api.ErrorResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.methods.CreateClub;
import ir.ixnelia.clubhouze.api.model.Channel;
import ir.ixnelia.houseclub.R;

public class CreateClubConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final EditText descriptionInput;
    public final Switch allowFollowersSwitch;
    public final Switch startRoomSwitch;
    public final Switch privateListSwitch;
    public final CanCreateClubCallback owner;
    public final EditText nameInput;

    public CreateClubConfirmListener(CanCreateClubCallback owner, EditText nameInput, EditText descriptionInput, Switch allowFollowersSwitch, Switch startRoomSwitch, Switch privateListSwitch) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.allowFollowersSwitch = allowFollowersSwitch;
        this.startRoomSwitch = startRoomSwitch;
        this.privateListSwitch = privateListSwitch;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        String name = nameInput.getText().toString();
        String description = descriptionInput.getText().toString();
        Boolean allowFollowers = allowFollowersSwitch.isChecked();
        Boolean startRoom = startRoomSwitch.isChecked();
        Boolean privateList = privateListSwitch.isChecked();
        // CreateClub takes startRoom before allowFollowers, unlike this listener's constructor
        // order; swapping them would send each switch's value to the other setting.
        new CreateClub(name, description, startRoom, allowFollowers, privateList).wrapProgress(owner.holder.fragment.getActivity()).setCallback(new Callback() {
            @Override
            public void onError(ErrorResponse error, int status) {
                // The form dialog is not dismissed on error, so the user can change the fields and
                // press Create again.
                error.showError(owner.holder.fragment.getActivity());
            }

            @Override
            public void onSuccess(Object result) {
                Channel channel = (Channel) result;
                owner.holder.fragment.refresh();
                dialog.dismiss();
                Toast.makeText(owner.holder.fragment.getActivity(), R.string.room_created, Toast.LENGTH_SHORT).show();
            }
        }).exec();
    }
}
