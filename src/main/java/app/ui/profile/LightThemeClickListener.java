/*
 * Switches the app to the light theme: it saves "light" under the "theme" key, closes the settings
 * bottom sheet, then finishes the current activity and starts a new MainActivity so the screen is
 * rebuilt after the stored choice changes.
 */
package app.ui.profile;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.ixnelia.clubhouze.ui.MainActivity;

public class LightThemeClickListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public final BottomSheetDialog dialog;

    public LightThemeClickListener(SettingsFragment owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.preferences.edit().putString("theme", "light").apply();
        dialog.dismiss();
        Intent intent = new Intent(owner.getActivity(), MainActivity.class);
        owner.getActivity().finish();
        owner.getActivity().startActivity(intent);
    }
}
