package app.ui.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows child adapters back to back in list order. With counts 3 and 2, position 4 maps to the
 * second adapter at local position 1.
 */
public class MergeAdapter extends RecyclerView.e_2<RecyclerView.a0> {

	public ArrayList<RecyclerView.e_2> adapters=new ArrayList<>();
	public HashMap<RecyclerView.e_2, AdapterObserver> wrappers=new HashMap<>();
	public SparseArray<RecyclerView.e_2> viewTypeOwners=new SparseArray<>();

	@Override
	public int a() {
		int count=0;
		for(RecyclerView.e_2 adapter : adapters) {
			count += adapter.a();
		}
		return count;
	}

	@Override
	public long b(int position) {
		return findAdapter(position).b(localPosition(position));
	}

	@Override
	public int c(int position) {
		RecyclerView.e_2 adapter=findAdapter(position);
		int type=adapter.c(localPosition(position));
		// Records which adapter owns each type. If two children return the same type, the later
		// lookup wins.
		viewTypeOwners.put(type, adapter);
		return type;
	}

	@Override
	public void h(RecyclerView.a0 p1, int p2) {
		findAdapter(p2).h(p1, localPosition(p2));
	}

	@Override
	public RecyclerView.a0 i(ViewGroup p1, int p2) {
		// viewTypeOwners holds only types already returned by c(); any other type gets null here.
		return viewTypeOwners.get(p2).i(p1, p2);
	}
	
	public void addAdapter(RecyclerView.e_2 adapter) {
		int index=adapters.size();
		// Each adapter may be added once only.
		if(adapters.contains(adapter)) {
			throw new IllegalArgumentException("Adapter "+adapter+" is already added!");
		}
		adapters.add(index, adapter);
		AdapterObserver observer = new AdapterObserver(adapter);
		adapter.o(observer);
		wrappers.put(adapter, observer);
		a.b();
	}
	
	public RecyclerView.e_2 findAdapter(int position) {
		int off=0;
		for(RecyclerView.e_2 adapter : adapters) {
			int count=adapter.a();
			if(position >= off && position < off + count) {
				return adapter;
			}
			off += count;
		}
		// Returns null when the position is negative or past the combined count.
		return null;
	}
	
	public int localPosition(int position) {
		int off=0;
		for(RecyclerView.e_2 adapter : adapters) {
			int count=adapter.a();
			if(position >= off && position < off + count) {
				return position - off;
			}
			off += count;
		}
		// Out-of-range positions come back unchanged.
		return position;
	}
	
	public int positionOf(RecyclerView.e_2 adapter) {
		int listPos=0;
		for(RecyclerView.e_2 ad : adapters) {
			if(ad == adapter) {
				return listPos;
			}
			 listPos += ad.a();
		}
		// An adapter that is not in the list yields the total item count.
		return listPos;
	}
	
	public class AdapterObserver extends RecyclerView.g_2 {
		
		public RecyclerView.e_2 adapter;
		
		public AdapterObserver(RecyclerView.e_2 adapter) {
			this.adapter = adapter;
		}

		@Override
		public void a() {
			MergeAdapter.this.d();
		}
		
		@Override
		public void b(int positionStart, int itemCount) {
			// The offset is computed at notification time, so it reflects the current sizes of
			// earlier adapters.
			int off=positionOf(adapter);
			MergeAdapter.this.a.c(positionStart + off, itemCount);
		}
		
		@Override
		public void c(int positionStart, int itemCount) {
			int off=positionOf(adapter);
			MergeAdapter.this.a.d(positionStart + off, itemCount);
		}
	}
}
