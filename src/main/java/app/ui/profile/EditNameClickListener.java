/*
 * Lets the user change their name when profile.can_edit_name allows it. It uses a dialog whose
 * field is prefilled with profile.name and whose Save button goes to SaveNameListener; otherwise a
 * warning dialog says the name can't be changed. It shares the update_name title with the
 * display-name editor, so the two dialogs differ only in field content and listener.
 */
package app.ui.profile;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

public final class EditNameClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.profile.can_edit_name) {
            EditText editText = new EditText(fragment.getActivity());
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            // The same 25-character cap as the display-name field applies to typed and pasted
            // text.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            editText.setText(fragment.profile.name);
            LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(editText);
            new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(R.string.update_name)
                    .setCancelText(fragment.getString(R.string.cancel))
                    .setConfirmButton(fragment.getString(R.string.save), new SaveNameListener(fragment, editText))
                    .setCustomView(linearLayout)
                    .show();
            // Ending here stops the can't-change warning from also showing.
            return;
        }

        new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setContentText(fragment.getString(R.string.name_cant_change))
                .setConfirmText(fragment.getString(R.string.ok))
                .show();
    }

    public EditNameClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
