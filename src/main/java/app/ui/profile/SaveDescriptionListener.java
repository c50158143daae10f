/*
 * Saves a club description when the dialog's confirm button is pressed, sending the input under
 * the loaded club's id behind a progress dialog. The club must have loaded first, because profile
 * is read here.
 */
package app.ui.profile;

import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.methods.UpdateClubDescription;

public class SaveDescriptionListener implements SweetAlertDialog.OnSweetClickListener {
    public final ClubFragment fragment;
    public final EditText input;

    public SaveDescriptionListener(ClubFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        new UpdateClubDescription(fragment.profile.clubId, input.getText().toString()).wrapProgress(fragment.getActivity())
                .setCallback(new SaveCallback(dialog, fragment::refresh)).exec();
    }
}
