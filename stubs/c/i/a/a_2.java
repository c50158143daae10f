package c.i.a;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Stand-in for the app's fragment-navigation helper: holds the signed-in user's id (b) and shows
 * a fragment over the activity's content (l), on the back stack.
 */
public class a_2 {
    public static String b;

    public static void l(Activity activity, Class<? extends Fragment> fragment, Bundle args) {
        activity.getFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(activity, fragment.getName(), args))
                .addToBackStack(null).commit();
    }
}
