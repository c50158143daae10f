/*
 * Adapter that shows exactly one item: a fixed View supplied by the caller. Its view type is a
 * freshly generated view id, so when it is combined with other adapters in a MergeAdapter, its
 * type is unlikely to clash with theirs.
 */
package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SingleViewAdapter extends RecyclerView.Adapter {

	public View view;
	public int viewId;

	public SingleViewAdapter(View view) {
		this.view = view;
		// generateViewId returns a value not yet handed out by that call in this process, so each
		// instance gets its own view type.
		this.viewId = View.generateViewId();
	}
	
	@Override
	public int getItemViewType(int position) {
		return viewId;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each call wraps the same View, so a second holder would reuse a view that may already
		// have a parent.
		return new SingleViewHolder(view);
	}

	@Override
	public int getItemCount() {
		// The count is always 1.
		return 1;
	}

	public class SingleViewHolder extends RecyclerView.ViewHolder {

		public SingleViewHolder(View view) {
			super(view);
		}
	}
}
