/*
 * Unlike the library's RecyclerView, there is no LayoutManager: items sit in a vertical
 * LinearLayout inside a ScrollView, and every notice rebinds all items, not only those in view.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a scrolling vertical list. On each change
 * notice it puts its holders into the pool, then creates or takes back a holder for every item
 * and binds it.
 */
public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    public final List<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;
    public RecycledViewPool pool = new RecycledViewPool();
    public final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /**
     * A null adapter fails here, where the library accepts null to empty the list.
     */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
        }
        // Holders of another adapter are not recycled into this one.
        holders.clear();
        list.removeAllViews();
        adapter = newAdapter;
        adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        this.pool = pool;
    }

    @SuppressWarnings("unchecked")
    public void rebuild() {
        for (ViewHolder holder : holders) {
            pool.putRecycledView(holder);
        }
        holders.clear();
        list.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = pool.getRecycledView(type);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(list, type);
                holder.mItemViewType = type;
            }
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            mObservers.forEach(AdapterDataObserver::onChanged);
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservers.forEach(o -> o.onItemRangeInserted(positionStart, itemCount));
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservers.forEach(o -> o.onItemRangeRemoved(positionStart, itemCount));
        }
    }

    /** By default an insertion or a removal counts as a change. */
    public abstract static class AdapterDataObserver {
        /**
         * Range notices fall back to onChanged, a full rebuild; in the library these methods and
         * onChanged default to doing nothing.
         */
        public abstract void onChanged();

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mItemViewType;

        /**
         * No null check; the library's ViewHolder throws IllegalArgumentException for a null
         * itemView.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** A scrap list with a maximum size per view type. */
    public static class RecycledViewPool {
        public final SparseArray<ScrapData> scrap = new SparseArray<>();

        public void clear() {
            scrap.clear();
        }

        public ScrapData getScrapDataForType(int viewType) {
            ScrapData data = scrap.get(viewType);
            if (data == null) {
                data = new ScrapData();
                scrap.put(viewType, data);
            }
            return data;
        }

        /** Puts a holder into the pool, unless its type's list is full. */
        public void putRecycledView(ViewHolder holder) {
            ScrapData data = getScrapDataForType(holder.mItemViewType);
            if (data.mScrapHeap.size() < data.mMaxScrap) {
                data.mScrapHeap.add(holder);
            }
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> heap = getScrapDataForType(viewType).mScrapHeap;
            return heap.isEmpty() ? null : heap.remove(heap.size() - 1);
        }

        public static class ScrapData {
            public final ArrayList<ViewHolder> mScrapHeap = new ArrayList<>();
            public int mMaxScrap = 5;
        }
    }
}
