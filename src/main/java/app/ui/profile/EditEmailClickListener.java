/*
 * Starts email verification from the edit-profile screen. If the profile already has a verified
 * email, it only shows a long toast. Otherwise it opens a dialog with an empty email field whose
 * Save button passes the field to VerifyEmailListener.
 */
package app.ui.profile;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

public final class EditEmailClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.profile.has_verified_email) {
            Toast.makeText(fragment.getActivity(), "Your email has been verified.", Toast.LENGTH_LONG).show();
        } else {
            final EditText editText = new EditText(fragment.getActivity());
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // The field starts empty rather than showing any stored address, so the user types the
            // address to verify.
            editText.setText("");
            LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(editText);

            // Although the dialog is titled for verifying email, its confirm button reuses the
            // save label.
            new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(R.string.verify_email)
                    .setCancelText(fragment.getString(R.string.cancel))
                    .setConfirmButton(fragment.getString(R.string.save), new VerifyEmailListener(fragment, editText))
                    .setCustomView(linearLayout)
                    .show();
        }
    }

    public EditEmailClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
