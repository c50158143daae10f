/*
 * Lets the user change their display name when the profile allows it. The click opens a dialog
 * with a name field prefilled with the current display name and a Save button wired to
 * SaveDisplayNameListener. When profile.can_edit_displayname is false, it shows a warning instead.
 */
package app.ui.profile;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

public final class EditDisplayNameClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.profile.can_edit_displayname) {
            EditText editText = new EditText(fragment.getActivity());
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            // Typing or pasting stops at 25 characters, so a longer name never reaches the
            // listener.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            editText.setText(fragment.profile.displayname);
            LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(editText);
            new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(R.string.update_name)
                    .setCancelText(fragment.getString(R.string.cancel))
                    .setConfirmButton(fragment.getString(R.string.save), new SaveDisplayNameListener(fragment, editText))
                    .setCustomView(linearLayout)
                    .show();
            // Returning here keeps the warning below from also appearing once the edit dialog has
            // opened.
            return;
        }

        // Reached only when editing is not allowed; the warning offers just an OK button.
        new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setContentText(fragment.getString(R.string.displayname_cant_change))
                .setConfirmText(fragment.getString(R.string.ok))
                .show();
    }

    public EditDisplayNameClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
