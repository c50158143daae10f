package app.ui.profile;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

/**
 * Opens a display-name editor, or a notice when the profile does not allow the change.
 */
public final class EditDisplayNameClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        if (fragment.profile.can_edit_displayname) {
            EditText editText = new EditText(fragment.getActivity());
            // 97 is text (1) with the person-name variation (96).
            editText.setInputType(97);
            // Caps input at 25 characters; longer pastes are cut.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            editText.setText(fragment.profile.displayname);
            LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
            // 1 is vertical orientation.
            linearLayout.setOrientation(1);
            linearLayout.addView(editText);
            new SweetAlertDialog(fragment.getActivity(), 0)
                    .setTitleText(R.string.update_name)
                    .setCancelText(fragment.getString(R.string.cancel))
                    .setConfirmButton(fragment.getString(R.string.save), new SaveDisplayNameListener(fragment, editText))
                    .setCustomView(linearLayout)
                    .show();
            return;
        }

        // Type 3 is the warning style.
        new SweetAlertDialog(fragment.getActivity(), 3)
                .setContentText(fragment.getString(R.string.displayname_cant_change))
                .setConfirmText(fragment.getString(R.string.ok))
                .show();
    }

    public EditDisplayNameClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
