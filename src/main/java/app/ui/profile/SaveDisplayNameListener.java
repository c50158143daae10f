/*
 * On confirm, sends the dialog's text as the new display name behind a progress dialog; once the
 * server accepts it, SaveCallback closes the edit dialog and reruns the profile screen's refresh.
 */
package app.ui.profile;

import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.methods.UpdateDisplayName;

public class SaveDisplayNameListener implements SweetAlertDialog.OnSweetClickListener {
    public final EditProfileFragment fragment;
    public final EditText input;

    public SaveDisplayNameListener(EditProfileFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        new UpdateDisplayName(input.getText().toString()).wrapProgress(fragment.getActivity()).setCallback(new SaveCallback(dialog, fragment::refresh)).exec();
    }
}
