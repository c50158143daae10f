/*
 * A new Delegate per call; AppCompat caches one.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity: its delegate and action bar hand on to
 * android.app.Activity.
 */
public class AppCompatActivity extends Activity {

    public Delegate getDelegate() {
        return new Delegate();
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public class Delegate {
        /** Makes the toolbar the action bar. */
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
