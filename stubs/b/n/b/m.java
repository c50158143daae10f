package b.n.b;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its renamed members; the work is done by
 * android.app.Fragment.
 */
public class m extends Fragment {

    /** The arguments. */
    public Bundle k;

    public void L(Context context) {
    }

    public void O(Bundle savedInstanceState) {
    }

    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public boolean b0(MenuItem item) {
        return false;
    }

    public void y0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public Context j() {
        return getActivity();
    }

    public String E(int resId) {
        return getString(resId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        k = getArguments();
        L(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return S(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return b0(item);
    }
}
