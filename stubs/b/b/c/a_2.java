package b.b.c;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar under its renamed members; hands on to
 * android.app.ActionBar.
 */
public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the home-as-up indicator. */
    public void n(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }

    /** Shows the home button as up. */
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
