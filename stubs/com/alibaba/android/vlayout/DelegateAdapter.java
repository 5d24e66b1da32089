// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout): one adapter made of sub-adapters.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of its sub-adapters one after another and hands each row to the sub-adapter it
 * belongs to. With hasConsistItemType the sub-adapters' view types are used as they are (equal
 * types share views); otherwise each (sub-adapter, type) pair gets its own type.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    // view type -> sub-adapter that makes it, and (without consistent types) its own type
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Integer> localTypes = new SparseArray<>();
    private final List<Object[]> typeKeys = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    /**
     * The layoutManager is ignored here, and setAdapters never calls onCreateLayoutHelper, so no
     * layout helpers reach the manager; in vlayout the adapter hands each sub-adapter's helper to
     * that manager.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    public void setAdapters(List<? extends Adapter> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                // Every change in a sub-adapter, ranged or not, becomes notifyDataSetChanged for
                // the whole list in this stub, whereas vlayout passes ranged changes on with
                // positions shifted by where that sub-adapter starts.
                RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                adapters.add(adapter);
                observers.add(observer);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /** {index of the sub-adapter, position inside it}, or null past the end. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    /** The sub-adapter that shows the row at position, or null past the end. */
    public Adapter findAdapterByPosition(int position) {
        int[] at = find(position);
        return at == null ? null : adapters.get(at[0]);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        if (at == null) {
            return RecyclerView.INVALID_TYPE;
        }
        Adapter adapter = adapters.get(at[0]);
        int localType = adapter.getItemViewType(at[1]);
        if (hasConsistItemType) {
            typeOwners.put(localType, adapter);
            localTypes.put(localType, localType);
            return localType;
        }
        for (int i = 0; i < typeKeys.size(); i++) {
            Object[] key = typeKeys.get(i);
            if (key[0] == adapter && (Integer) key[1] == localType) {
                return i;
            }
        }
        typeKeys.add(new Object[]{adapter, localType});
        int type = typeKeys.size() - 1;
        typeOwners.put(type, adapter);
        localTypes.put(type, localType);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter adapter = typeOwners.get(viewType);
        if (adapter == null) {
            throw new IllegalStateException("no sub-adapter makes view type " + viewType);
        }
        return adapter.onCreateViewHolder(parent, localTypes.get(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        if (at != null) {
            adapters.get(at[0]).onBindViewHolderWithOffset(holder, at[1], position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int[] at = find(position);
        if (at != null) {
            adapters.get(at[0]).onBindViewHolderWithOffset(holder, at[1], position, payloads);
        }
    }

    private Adapter ownerOf(RecyclerView.ViewHolder holder) {
        return typeOwners.get(holder.getItemViewType());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Adapter adapter = ownerOf(holder);
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * A sub-adapter: a normal RecyclerView adapter that also says how its rows are placed.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** position is inside this adapter, offsetTotal in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
            onBindViewHolder(holder, position);
        }

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal, List<Object> payloads) {
            onBindViewHolderWithOffset(holder, position, offsetTotal);
        }
    }
}
