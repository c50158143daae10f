/*
 * Static session state and screen switching: userId is sent with every API request, and open
 * replaces the activity's content with a fragment built from its class and arguments, so Back
 * returns to the previous screen.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Holds the signed-in user's id and shows a fragment over the activity's content, on the back
 * stack.
 */
public class Navigation {
    public static String userId;

    public static void open(Activity activity, Class<? extends Fragment> fragment, Bundle args) {
        activity.getFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(activity, fragment.getName(), args))
                .addToBackStack(null).commit();
    }
}
