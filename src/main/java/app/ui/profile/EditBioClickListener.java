/*
 * Opens a dialog to edit the club fragment's description: a multi-line text box prefilled with the
 * current text sits in a vertical layout inside a dialog whose Save button hands the box to
 * SaveDescriptionListener.
 */
package app.ui.profile;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.houseclub.R;

import java.util.Objects;

public final class EditBioClickListener implements View.OnClickListener {
    public final ClubFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        EditText editText = new EditText(fragment.getActivity());
        // The box's existing input type is kept, and the multi-line and sentence-capital flags are
        // OR-ed onto it.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setSingleLine(false);
        editText.setMinLines(3);
        editText.setMaxLines(6);
        // Text starts at the top of the taller box.
        editText.setGravity(Gravity.TOP);
        // The box starts with the current description so the user edits it in place rather than
        // retyping it.
        editText.setText(fragment.profile.description);
        LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(editText);
        // Cancel just closes the dialog; only Save passes the text on.
        new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(R.string.update_bio)
                .setCancelText(fragment.getString(R.string.cancel))
                .setConfirmButton(fragment.getString(R.string.save), new SaveDescriptionListener(fragment, editText))
                .setCustomView(linearLayout)
                .show();
    }

    public EditBioClickListener(ClubFragment fragment) {
        this.fragment = fragment;
    }
}
