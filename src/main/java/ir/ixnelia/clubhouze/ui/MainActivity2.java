/*
 * Second home screen, which hosts HomeFragment over the whole content area. It sets
 * ViewAnimUtils.appContext and Navigation.userId itself rather than relying on MainActivity having
 * run. It adds the fragment only on a fresh start, because after a recreation the fragment manager
 * restores the one already added.
 */
package ir.ixnelia.clubhouze.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.Navigation;
import app.ui.home.HomeFragment;
import app.ui.recycler.ViewAnimUtils;

/**
 * The second home: HomeFragment with its toolbar and drawer.
 */
public class MainActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewAnimUtils.appContext = getApplicationContext();
        Navigation.userId = PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", null);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
