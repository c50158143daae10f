/*
 * Builds three rows: theme and language each open a bottom sheet of choices, and privacy opens
 * PrivacyFragment on the back stack. Each choice's listener receives both this fragment and the
 * sheet that holds it.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.Navigation;
import app.ui.base.ContentFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.ixnelia.houseclub.R;

/**
 * The theme and the language, each chosen in a bottom sheet, and the privacy page.
 */
public class SettingsFragment extends ContentFragment {
    public SharedPreferences preferences;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fetched here because the activity is available from attach onward.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        setTitle(R.string.settings);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = column();
        row(layout, v -> {
            // A new sheet is built on every tap, so nothing from an earlier sheet is reused.
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            LinearLayout sheet = column();
            row(sheet, new DarkThemeClickListener(this, dialog)).setText(R.string.dark);
            row(sheet, new LightThemeClickListener(this, dialog)).setText(R.string.light);
            dialog.setContentView(sheet);
            dialog.show();
        }).setText(R.string.theme);
        row(layout, v -> {
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            LinearLayout sheet = column();
            // The language sheet offers only the Farsi choice.
            row(sheet, new FarsiLanguageClickListener(this, dialog)).setText(R.string.farsi);
            dialog.setContentView(sheet);
            dialog.show();
        }).setText(R.string.language);
        // Passes null arguments, so the privacy screen gets no Bundle.
        row(layout, v -> Navigation.open(getActivity(), PrivacyFragment.class, null)).setText(R.string.privacy);
        return layout;
    }
}
