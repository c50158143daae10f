/*
 * Base of the screens that are built in code. Subclasses create the view in onCreateContentView,
 * and onCreateView then gives it the theme's background colour and makes it clickable before
 * returning it. row and column are helpers for building vertical lists of padded text rows.
 */
package app.ui.base;

import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen shown over the activity's content: its view is opaque and takes the taps, so the
 * screen below neither shows nor reacts.
 */
public abstract class ContentFragment extends Fragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = onCreateContentView(inflater, container, savedInstanceState);
        // Reads the theme's colorBackground, with 0 (transparent) as the fallback if the theme
        // lacks it; the array is recycled once it has been read.
        TypedArray background = getActivity().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        content.setBackgroundColor(background.getColor(0, 0));
        background.recycle();
        content.setClickable(true);
        return content;
    }

    /**
     * Needs an attached activity, which is why subclasses call it from onAttach.
     */
    public void setTitle(int title) {
        getActivity().setTitle(title);
    }

    /** A padded text row added to the parent. */
    public TextView row(LinearLayout parent, View.OnClickListener listener) {
        TextView row = new TextView(getActivity());
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(listener);
        parent.addView(row);
        return row;
    }

    public LinearLayout column() {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** The arguments of a screen about the user or club with this id. */
    public static Bundle idArgs(long id) {
        Bundle args = new Bundle();
        // Readers fetch it with getLong("id"), as ClubFragment and EditProfileFragment do.
        args.putLong("id", id);
        return args;
    }
}
