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
 * Stand-in for the support library's RecyclerView, with its renamed members (e_2 Adapter, a0
 * ViewHolder, g_2 AdapterDataObserver, r RecycledViewPool) and the plain Adapter / ViewHolder that
 * extend them. A scrolling vertical list: on each change notice it puts its holders into the pool,
 * then creates or takes back a holder for every item and binds it.
 */
public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    public final List<a0> holders = new ArrayList<>();
    public e_2 adapter;
    public r pool = new r();
    public final g_2 observer = new g_2() {
        @Override
        public void a() {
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

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) {
            adapter.a.unregisterObserver(observer);
        }
        // Holders of another adapter are not recycled into this one.
        holders.clear();
        list.removeAllViews();
        adapter = newAdapter;
        adapter.o(observer);
        rebuild();
    }

    public void setRecycledViewPool(r pool) {
        this.pool = pool;
    }

    @SuppressWarnings("unchecked")
    public void rebuild() {
        for (a0 holder : holders) {
            pool.c(holder);
        }
        holders.clear();
        list.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            int type = adapter.c(position);
            a0 holder = pool.getRecycledView(type);
            if (holder == null) {
                holder = adapter.i(list, type);
                holder.k = type;
            }
            if (holder.f_4.getParent() != null) {
                ((ViewGroup) holder.f_4.getParent()).removeView(holder.f_4);
            }
            adapter.h(holder, position);
            holders.add(holder);
            list.addView(holder.f_4);
        }
    }

    public abstract static class e_2<VH extends a0> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int a();

        public long b(int position) {
            return -1;
        }

        public int c(int position) {
            return 0;
        }

        public abstract void h(VH holder, int position);

        public abstract VH i(ViewGroup parent, int viewType);

        public void o(g_2 observer) {
            a.registerObserver(observer);
        }

        public void d() {
            a.b();
        }
    }

    public static class AdapterDataObservable extends Observable<g_2> {
        public void b() {
            mObservers.forEach(g_2::a);
        }

        public void c(int positionStart, int itemCount) {
            mObservers.forEach(o -> o.b(positionStart, itemCount));
        }

        public void d(int positionStart, int itemCount) {
            mObservers.forEach(o -> o.c(positionStart, itemCount));
        }
    }

    /** Adapter data observer: a() changed, b() inserted, c() removed; by default each is a change. */
    public abstract static class g_2 {
        public abstract void a();

        public void b(int positionStart, int itemCount) {
            a();
        }

        public void c(int positionStart, int itemCount) {
            a();
        }
    }

    /** View holder: f_4 is the item view, k its view type. */
    public abstract static class a0 {
        public final View f_4;
        public int k;

        public a0(View itemView) {
            f_4 = itemView;
        }
    }

    /** Recycled view pool: a scrap list with a maximum size per view type. */
    public static class r {
        public final SparseArray<a_2> scrap = new SparseArray<>();

        public void a() {
            scrap.clear();
        }

        public a_2 b(int viewType) {
            a_2 data = scrap.get(viewType);
            if (data == null) {
                data = new a_2();
                scrap.put(viewType, data);
            }
            return data;
        }

        /** Puts a holder into the pool, unless its type's list is full. */
        public void c(a0 holder) {
            a_2 data = b(holder.k);
            if (data.a.size() < data.b) {
                data.a.add(holder);
            }
        }

        public a0 getRecycledView(int viewType) {
            ArrayList<a0> heap = b(viewType).a;
            return heap.isEmpty() ? null : heap.remove(heap.size() - 1);
        }

        public static class a_2 {
            public final ArrayList<a0> a = new ArrayList<>();
            public int b = 5;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter extends e_2<ViewHolder> {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public ViewHolder i(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void h(ViewHolder holder, int position) {
            onBindViewHolder(holder, position);
        }

        public void notifyDataSetChanged() {
            d();
        }
    }
}
