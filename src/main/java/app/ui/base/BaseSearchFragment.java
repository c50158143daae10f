/*
 * Builds a search screen in code: a query field, a two-button kind selector, a results list and an
 * empty-state text. Each query edit stores the text, and each kind change stores the checked
 * button's id; both then call the subclass's search, which reads searchText and searchType. The
 * subclass keeps the request in flight in task, and onResultsLoaded clears it. showContent and
 * showEmpty swap the list and the empty text with an animation.
 */
package app.ui.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.ui.empty.EmptyViewSetter;
import app.ui.recycler.ViewAnimUtils;

import ir.ixnelia.houseclub.R;

/**
 * A query field, the kind of result (searchType 1 people, 2 clubs), the results and the empty
 * view; each change of the query or the kind searches again.
 */
public abstract class BaseSearchFragment extends ContentFragment implements EmptyViewSetter {
    public String searchText;
    public int searchType;
    public ApiRequest task;
    public EditText queryInput;
    public RecyclerView resultsView;
    public View emptyView;

    public abstract void search();

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = column();
        queryInput = new EditText(getActivity());
        queryInput.setHint(R.string.search_hint);
        layout.addView(queryInput);
        RadioGroup types = new RadioGroup(getActivity());
        types.setOrientation(LinearLayout.HORIZONTAL);
        // Button ids are index + 1, so people gets id 1 and clubs id 2, and that id becomes
        // searchType unchanged.
        int[] labels = {R.string.people, R.string.clubs};
        for (int i = 0; i < labels.length; i++) {
            RadioButton type = new RadioButton(getActivity());
            type.setId(i + 1);
            type.setText(labels[i]);
            types.addView(type);
        }
        layout.addView(types);
        resultsView = new RecyclerView(getActivity());
        layout.addView(resultsView);
        TextView empty = new TextView(getActivity());
        empty.setText(R.string.nothing_found);
        empty.setPadding(32, 32, 32, 32);
        layout.addView(empty);
        setEmptyView(empty);

        // Set before the listeners are attached, so the first search sees an empty query rather
        // than null.
        searchText = "";
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                search();
            }
        });
        types.setOnCheckedChangeListener((group, checkedId) -> {
            searchType = checkedId;
            search();
        });
        // Checking the first button fires the listener above, so searchType becomes 1 and the
        // first search runs while the view is still being built.
        types.check(1);
        return layout;
    }

    @Override
    public void setEmptyView(View v) {
        // Starts hidden; only showEmpty reveals it.
        emptyView = v;
        v.setVisibility(View.GONE);
    }

    /** The request has answered. */
    public void onResultsLoaded() {
        task = null;
    }

    public void showContent() {
        ViewAnimUtils.animateVisibility(emptyView, View.GONE);
        ViewAnimUtils.animateVisibility(resultsView, View.VISIBLE);
    }

    public void showEmpty() {
        ViewAnimUtils.animateVisibility(resultsView, View.GONE);
        ViewAnimUtils.animateVisibility(emptyView, View.VISIBLE);
    }
}
