/*
 * RecyclerView holder base that inflates its own item layout and keeps the bound item in data.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	public T data;

	public BaseViewHolder(Context context, int layoutId, ViewGroup parent) {
		// Inflating against parent without attaching lets the root keep the layout params the
		// parent defines.
		super(((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, parent, false));
	}

	public BaseViewHolder(Context context, int layoutId) {
		// With a null root, the layout_ attributes on the inflated root are not applied.
		super(View.inflate(context, layoutId, null));
	}

	public <VT extends View> VT findView(int id) {
		// VT is inferred from the assignment target; a mismatched type fails with
		// ClassCastException at the call site.
		return itemView.findViewById(id);
	}
}
