/*
 * Adapter that shows several child adapters one after another as a single list. Global positions
 * are mapped to a child adapter and a local position by summing child item counts in order. Each
 * child gets an AdapterObserver that re-reports its changes with positions shifted by that child's
 * start offset. View types are passed through unchanged and remembered per adapter, so
 * onCreateViewHolder can forward to the adapter that reported each type.
 */
package app.ui.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * List order decides display order; each adapter's items start where the previous ones end.
	 */
	public ArrayList<RecyclerView.Adapter> adapters=new ArrayList<>();
	public HashMap<RecyclerView.Adapter, AdapterObserver> wrappers=new HashMap<>();
	/**
	 * Maps each view type to the last adapter that reported it; if two children share a type, the
	 * later lookup wins.
	 */
	public SparseArray<RecyclerView.Adapter> viewTypeOwners=new SparseArray<>();

	@Override
	public int getItemCount() {
		int count=0;
		for(RecyclerView.Adapter adapter : adapters) {
			count += adapter.getItemCount();
		}
		return count;
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the child adapter unchanged, so ids only need to be distinct within each
		// child.
		return findAdapter(position).getItemId(localPosition(position));
	}

	@Override
	public int getItemViewType(int position) {
		RecyclerView.Adapter adapter=findAdapter(position);
		int type=adapter.getItemViewType(localPosition(position));
		// Records the owner so onCreateViewHolder can find it for this type.
		viewTypeOwners.put(type, adapter);
		return type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		findAdapter(position).onBindViewHolder(holder, localPosition(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewTypeOwners holds only types already returned by getItemViewType(); any other type gets
		// null here.
		return viewTypeOwners.get(viewType).onCreateViewHolder(parent, viewType);
	}
	
	public void addAdapter(RecyclerView.Adapter adapter) {
		int index=adapters.size();
		// An adapter added twice throws IllegalArgumentException instead of being listed again.
		if(adapters.contains(adapter)) {
			throw new IllegalArgumentException("Adapter "+adapter+" is already added!");
		}
		adapters.add(index, adapter);
		AdapterObserver observer = new AdapterObserver(adapter);
		// The observer forwards this child's change notifications with its position offset added.
		adapter.registerAdapterDataObserver(observer);
		wrappers.put(adapter, observer);
		// Rebinds the whole list, because every position after the new adapter may have shifted.
		notifyDataSetChanged();
	}
	
	public RecyclerView.Adapter findAdapter(int position) {
		// Example with child sizes 3 and 2: position 4 fails 0..2, then falls in 3..4, so the
		// second adapter is returned.
		int off=0;
		for(RecyclerView.Adapter adapter : adapters) {
			int count=adapter.getItemCount();
			if(position >= off && position < off + count) {
				return adapter;
			}
			off += count;
		}
		// A position beyond the total count gives null, and callers above then throw
		// NullPointerException.
		return null;
	}
	
	public int localPosition(int position) {
		int off=0;
		for(RecyclerView.Adapter adapter : adapters) {
			int count=adapter.getItemCount();
			if(position >= off && position < off + count) {
				// For child sizes 3 and 2, global position 4 maps to local position 4 - 3 = 1.
				return position - off;
			}
			off += count;
		}
		// A position beyond the total count is returned unchanged.
		return position;
	}
	
	/**
	 * Gives the global position of an adapter's first item, found by summing the counts of the
	 * adapters before it.
	 */
	public int positionOf(RecyclerView.Adapter adapter) {
		int listPos=0;
		for(RecyclerView.Adapter ad : adapters) {
			if(ad == adapter) {
				return listPos;
			}
			 listPos += ad.getItemCount();
		}
		// An adapter not in the list gives the total item count.
		return listPos;
	}
	
	public class AdapterObserver extends RecyclerView.AdapterDataObserver {
		
		public RecyclerView.Adapter adapter;
		
		public AdapterObserver(RecyclerView.Adapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onChanged() {
			MergeAdapter.this.notifyDataSetChanged();
		}
		
		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			// The offset is computed at notification time, so it reflects the sizes of the earlier
			// adapters at that moment.
			int off=positionOf(adapter);
			MergeAdapter.this.notifyItemRangeInserted(positionStart + off, itemCount);
		}
		
		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			int off=positionOf(adapter);
			MergeAdapter.this.notifyItemRangeRemoved(positionStart + off, itemCount);
		}
	}
}
