/*
 * Recycled-view pool that caps each view type's scrap heap at one fixed size. The first time a
 * type is recycled, it sets that type's limit and trims any surplus holders; clear() forgets which
 * types were capped.
 */
package app.ui.recycler;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LimitedViewPool extends RecyclerView.RecycledViewPool {

	public final int maxSize;
	public final SparseIntArray typeSizes=new SparseIntArray();

	public LimitedViewPool(int maximumSize) {
		maxSize = maximumSize;
	}

	@Override
	public void clear() {
		// Without this reset, types capped before a clear would skip being capped again.
		typeSizes.clear();
		super.clear();
	}

	@Override
	public void putRecycledView(RecyclerView.ViewHolder scrap) {
		// mItemViewType is read directly from the holder's field.
		int type=scrap.mItemViewType;
		// typeSizes marks types already capped; clearing it in clear() makes each type get capped
		// again.
		if(typeSizes.get(type, -1) == -1) {
			typeSizes.put(type, maxSize);
			ScrapData data=getScrapDataForType(type);
			// Setting mMaxScrap makes the base pool drop recycled holders once the heap reaches
			// maxSize.
			data.mMaxScrap = maxSize;
			ArrayList<RecyclerView.ViewHolder> scrapHeap=data.mScrapHeap;
			// Trims from the end; for example, with maxSize 2 and 5 holders, three are removed.
			while(scrapHeap.size() > maxSize){
				scrapHeap.remove(scrapHeap.size() - 1);
			}
		}
		super.putRecycledView(scrap);
	}
}
