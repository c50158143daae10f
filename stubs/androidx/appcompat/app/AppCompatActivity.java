package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import b.b.c.a_2;

/**
 * Stand-in for the support library's AppCompatActivity under its renamed members: q() is the
 * delegate, r() the action bar; both hand on to android.app.Activity.
 */
public class AppCompatActivity extends Activity {

    public Delegate q() {
        return new Delegate();
    }

    public a_2 r() {
        return new a_2(getActionBar());
    }

    public class Delegate {
        /** Makes the toolbar the action bar. */
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
