package app.ui.recycler;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Caps every view type at maxSize, applied once per type when the first holder of that type
 * arrives here.
 */
public class LimitedViewPool extends RecyclerView.r {

	public final int maxSize;
	public final SparseIntArray typeSizes=new SparseIntArray();

	public LimitedViewPool(int maximumSize) {
		maxSize = maximumSize;
	}

	@Override
	public void a() {
		typeSizes.clear();
		super.a();
	}

	@Override
	public void c(RecyclerView.a0 scrap) {
		int type=scrap.k;
		// typeSizes marks types already capped; clearing it in a() makes each type get capped
		// again.
		if(typeSizes.get(type, -1) == -1) {
			typeSizes.put(type, maxSize);
			a_2 data=b(type);
			data.b = maxSize;
			ArrayList<RecyclerView.a0> scrapHeap=data.a;
			// Extra entries beyond maxSize are dropped from the end of the list.
			while(scrapHeap.size() > maxSize){
				scrapHeap.remove(scrapHeap.size() - 1);
			}
		}
		super.c(scrap);
	}
}
