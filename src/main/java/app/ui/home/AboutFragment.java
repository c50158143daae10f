/*
 * Fragment that shows three text lines built from HTML string resources, with the app's installed
 * version name appended to the first line. The version comes from the PackageManager lookup in
 * onCreateView; if that lookup fails, the text simply ends in "Version". Only the second line
 * reacts to link taps.
 */
package app.ui.home;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ir.ixnelia.clubhouze.ui.MainActivity2;
import ir.ixnelia.houseclub.R;

public class AboutFragment extends Fragment {

    public TextView line1, line2, line3;

    public View rootView;

    @Override
    public void onAttach(Context context ) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not a MainActivity2.
        MainActivity2 activity=(MainActivity2) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for menu callbacks so that onOptionsItemSelected is invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.about, container, false);
        Toolbar toolbar=rootView.findViewById(R.id.toolbar);

        View view = inflater.inflate(R.layout.about, container, false);

        // Starts empty so the text still builds if the package lookup below fails.
        String version = "";
        String packageName=getContext().getPackageName();
        PackageManager pm=getContext().getPackageManager();
        try {
            // Flag 0 asks for no optional package details; versionName is part of the basic info.
            version = pm.getPackageInfo(packageName, 0).versionName;
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        line1 = view.findViewById(R.id.about_line1);
        line2 = view.findViewById(R.id.about_line2);
        line3 = view.findViewById(R.id.about_line3);

        // Html.fromHtml parses the resource as markup; the two <br> tags put a blank line before
        // the version text.
        line1.setText(Html.fromHtml(getString(R.string.about_line1) + "<br><br>Version " + version));
        line2.setText(Html.fromHtml(getString(R.string.about_line2)));
        line3.setText(Html.fromHtml(getString(R.string.about_line3)));

        // Without a movement method, links parsed from line2's HTML would be shown but not respond
        // to taps.
        line2.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item . getItemId ( ) ) {

        }
        // The switch has no cases, so every item is reported as handled.
        return true;
    }

}
