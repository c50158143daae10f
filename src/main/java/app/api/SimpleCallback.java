/*
 * Subclasses supply only onSuccess; the fragment is kept public so listeners built from the
 * callback can reach its activity.
 */
package app.api;

import android.app.Fragment;

/**
 * Shows a failed request's error over the fragment's activity, while the fragment is attached.
 */
public abstract class SimpleCallback implements Callback {
    public final Fragment fragment;

    public SimpleCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorResponse error, int code) {
        if (fragment.getActivity() != null) {
            error.showError(fragment.getActivity());
        }
    }
}
