/*
 * Confirm handler of the email dialog. It sends the field's text as a VerifyEmail request, with
 * progress shown over the fragment's activity, and hands the dialog and the fragment's refresh to
 * SaveCallback. The text is read when the button is pressed, so it is whatever the field holds at
 * that moment.
 */
package app.ui.profile;

import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.methods.VerifyEmail;

public class VerifyEmailListener implements SweetAlertDialog.OnSweetClickListener {
    public final EditProfileFragment fragment;
    public final EditText input;

    public VerifyEmailListener(EditProfileFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        new VerifyEmail(input.getText().toString()).wrapProgress(fragment.getActivity()).setCallback(new SaveCallback(dialog, fragment::refresh)).exec();
    }
}
