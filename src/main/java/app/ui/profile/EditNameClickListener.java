package app.ui.profile;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

/**
 * Opens a name editor, or a notice when the profile does not allow a name change.
 */
public final class EditNameClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        if (fragment.profile.can_edit_name) {
            EditText editText = new EditText(fragment.getActivity());
            // 97 is text (1) with the person-name variation (96).
            editText.setInputType(97);
            // Input is limited to 25 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            editText.setText(fragment.profile.name);
            LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
            // 1 is vertical orientation.
            linearLayout.setOrientation(1);
            linearLayout.addView(editText);
            new SweetAlertDialog(fragment.getActivity(), 0)
                    .setTitleText(R.string.update_name)
                    .setCancelText(fragment.getString(R.string.cancel))
                    .setConfirmButton(fragment.getString(R.string.save), new SaveNameListener(fragment, editText))
                    .setCustomView(linearLayout)
                    .show();
            return;
        }

        // Type 3 is the warning style.
        new SweetAlertDialog(fragment.getActivity(), 3)
                .setContentText(fragment.getString(R.string.name_cant_change))
                .setConfirmText(fragment.getString(R.string.ok))
                .show();
    }

    public EditNameClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
