/*
 * Asks nothing itself but handles the server's answer on whether the user may create a club. On a
 * positive answer it builds a form in code (a name field, a red note that the name can't be edited
 * later, three switches and a multi-line description) and shows it in a dialog whose Create button
 * hands those widgets to CreateClubConfirmListener. Otherwise it shows an error dialog. The holder
 * supplies the fragment used for the activity context and for strings, and the listener reaches
 * back through this callback's holder field.
 */
package app.ui.profile;

import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.api.Callback;
import app.api.ErrorResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.methods.CanCreateClub;
import ir.ixnelia.houseclub.R;

public class CanCreateClubCallback implements Callback {
    /**
     * Gives access to the fragment whose activity is the context for every view and dialog built
     * here and whose getString resolves the button labels; CreateClubConfirmListener reaches the
     * fragment through this same field.
     */
    public final EditProfileFragment.CreateClubHandler holder;

    public CanCreateClubCallback(EditProfileFragment.CreateClubHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onError(ErrorResponse error, int type) {
        // A failed request is reported through the error's own display on the fragment's activity,
        // and no form is shown.
        error.showError(holder.fragment.getActivity());
    }

    @Override
    public void onSuccess(Object result) {
        CanCreateClub.Response response = (CanCreateClub.Response) result;
        String success = "" + response.success;
        String canCreate = "" + response.can_create_club;
        // The form opens only when both flags are true; a successful reply with can_create_club
        // false falls to the error dialog.
        if (response.success && response.can_create_club) {
            LinearLayout layout = new LinearLayout(holder.fragment.getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);

            final EditText nameInput = new EditText(holder.fragment.getActivity());
            nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            nameInput.setHint(R.string.club_name);
            layout.addView(nameInput);

            TextView cantEdit = new TextView(holder.fragment.getActivity());
            cantEdit.setText(R.string.club_name_cant_edit);
            cantEdit.setTextColor(holder.fragment.getActivity().getResources().getColor(R.color.red));
            layout.addView(cantEdit);

            final Switch allowFollowersSwitch = new Switch(holder.fragment.getActivity());
            // Allowing followers starts switched on while the two switches below start off, so a
            // user who changes nothing submits true, false, false.
            allowFollowersSwitch.setChecked(true);
            allowFollowersSwitch.setText(R.string.allow_followers);
            layout.addView(allowFollowersSwitch);

            final Switch startRoomSwitch = new Switch(holder.fragment.getActivity());
            startRoomSwitch.setText(R.string.let_members_start_room);
            layout.addView(startRoomSwitch);

            final Switch privateListSwitch = new Switch(holder.fragment.getActivity());
            privateListSwitch.setText(R.string.private_member_list);
            layout.addView(privateListSwitch);

            final EditText descriptionInput = new EditText(holder.fragment.getActivity());
            descriptionInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            descriptionInput.setLines(5);
            descriptionInput.setMaxLines(10);
            descriptionInput.setGravity(Gravity.TOP);
            descriptionInput.setHint(R.string.description);
            layout.addView(descriptionInput);

            SweetAlertDialog dialog = new SweetAlertDialog(holder.fragment.getActivity(), SweetAlertDialog.NORMAL_TYPE);
            // Back presses and outside taps do not dismiss the form, so typed values are not lost
            // by accident; it is left through its buttons.
            dialog.setCancelable(false);
            dialog.setTitleText(R.string.create_club);
            dialog.setCancelText(holder.fragment.getString(R.string.cancel));
            // Only widget references are handed over; the listener reads their contents when
            // Create is pressed, not now.
            dialog.setConfirmButton(holder.fragment.getString(R.string.create), new CreateClubConfirmListener(this, nameInput, descriptionInput, allowFollowersSwitch, startRoomSwitch, privateListSwitch));
            dialog.setCustomView(layout);
            dialog.show();
        } else {
            new SweetAlertDialog(holder.fragment.getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(holder.fragment.getString(R.string.create_club_error)).setConfirmText(holder.fragment.getString(R.string.ok)).show();
        }
    }
}
