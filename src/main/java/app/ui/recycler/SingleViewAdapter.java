package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps one view as an adapter that always has one item.
 */
public class SingleViewAdapter extends RecyclerView.e_2 {

	public View view;
	public int viewId;

	public SingleViewAdapter(View view) {
		this.view = view;
		// The id is unique per instance, so several of these in a MergeAdapter never share a view
		// type.
		this.viewId = View.generateViewId();
	}
	
	@Override
	public int c(int position) {
		return viewId;
	}

	@Override
	public void h(RecyclerView.a0 h, int pos) {
		SingleViewHolder holder = (SingleViewHolder) h;
	}

	@Override
	public RecyclerView.a0 i(ViewGroup parent, int type) {
		// Every new holder wraps the same view instance.
		return new SingleViewHolder(view);
	}

	@Override
	public int a() {
		return 1;
	}

	public class SingleViewHolder extends RecyclerView.a0 {

		public SingleViewHolder(View view) {
			super(view);
		}
	}
}
