package app.ui.home;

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

import b.n.b.m;

import ir.ixnelia.clubhouze.ui.MainActivity2;
import ir.ixnelia.houseclub.R;

/**
 * About screen showing three HTML-formatted resource lines, the first followed by the app's
 * version name.
 */
public class AboutFragment extends m {

    public TextView line1, line2, line3;

    public View rootView;

    @Override
    public void L(Context context ) {
        super.L(context);
        MainActivity2 activity=(MainActivity2) context;
    }

    @Override
    public void O(Bundle s) {
        super.O(s);
        y0(true);
    }

    @Override
    public View S(LayoutInflater i,ViewGroup c,Bundle s) {
        rootView=i.inflate(R.layout.about, c, false);
        Toolbar toolbar=(Toolbar) rootView.findViewById(R.id.toolbar);

        View view = i.inflate(R.layout.about, c, false);

        // Stays empty if the package lookup fails, so the line then ends with "Version ".
        String version = "";
        String p=j().getPackageName();
        PackageManager pm=j().getPackageManager();
        try {
            version = pm.getPackageInfo(p, 0).versionName;
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        line1 = (TextView) view.findViewById(R.id.about_line1);
        line2 = (TextView) view.findViewById(R.id.about_line2);
        line3 = (TextView) view.findViewById(R.id.about_line3);

        // fromHtml renders markup in the strings, so "<br><br>" puts the version two lines below.
        line1.setText(Html.fromHtml(E(R.string.about_line1) + "<br><br>Version " + version));
        line2.setText(Html.fromHtml(E(R.string.about_line2)));
        line3.setText(Html.fromHtml(E(R.string.about_line3)));

        // Only line2 gets link handling, so links in the other two lines are not clickable.
        line2.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public boolean b0(MenuItem item) {
        switch ( item . getItemId ( ) ) {

        }
        // Every item is reported as handled.
        return true;
    }

}
