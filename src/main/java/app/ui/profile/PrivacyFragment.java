/*
 * Shows the privacy text: the title is set on attach, and the content view inflates the privacy
 * layout and fills its text view from the privacy_text string parsed as HTML.
 */
package app.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.ContentFragment;

import ir.ixnelia.houseclub.R;

public class PrivacyFragment extends ContentFragment {
    public TextView privacyText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setTitle(R.string.privacy);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privacy, container, false);
        privacyText = v.findViewById(R.id.privacy);
        // Html.fromHtml turns the string's markup into styled text instead of showing the tags.
        privacyText.setText(Html.fromHtml(getString(R.string.privacy_text)));
        return v;
    }
}
