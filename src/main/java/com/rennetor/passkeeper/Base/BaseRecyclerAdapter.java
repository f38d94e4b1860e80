/*
 * Generic base adapter that owns the item list, the layout inflater and the click listeners, while
 * subclasses supply onCreateViewHolder and onBindViewHolder. Each mutator changes recyclerList and
 * then notifies the RecyclerView, either with a precise range event or with a full refresh.
 * setList replaces all the contents and is the usual way to load data. A listener must be set
 * through one of the two setOnItemClickListener overloads before subclasses call it.
 */
package com.rennetor.passkeeper.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> recyclerList = new ArrayList<>();
    protected final LayoutInflater mLayoutInflater;
    protected Context mContext;

    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public List<T> getDataList() {
        return recyclerList;
    }

    public T getItemData(int position) {
        // A position at or past the end returns null instead of throwing; a negative position
        // still throws.
        return position < recyclerList.size() ? recyclerList.get(position) : null;
    }

    public int getItemCount() {
        return recyclerList == null ? 0 : recyclerList.size();
    }


    /**
     * Removes the row with a single-item animation, while removeItem below redraws everything;
     * both silently ignore positions at or past the end.
     */
    public void removeItem2(int pos) {
        if (pos < recyclerList.size()) {
            recyclerList.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void removeItem(int pos) {
        if (pos < recyclerList.size()) {
            recyclerList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void removeList(List<T> mList) {
        if (recyclerList.size() > 0) {
            // removeAll drops every element that is equal to one in mList, including duplicates,
            // and then redraws the whole list.
            recyclerList.removeAll(mList);
            notifyDataSetChanged();
        }
    }


    public void addItem(T item, int position) {
        // position == size appends at the end (addItem(item) relies on this); a larger position is
        // ignored.
        if (position <= recyclerList.size()) {
            recyclerList.add(position, item);
            notifyItemInserted(position);
        }
    }

    public void addItem(T item) {
        addItem(item, recyclerList.size());
    }

    public void clearItems() {
        // The count is taken before clear so the removed range can still be reported; for example,
        // 4 items give notifyItemRangeRemoved(0, 4).
        int itemCount = recyclerList.size();
        if (itemCount > 0) {
            recyclerList.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    public void setListAll(List<T> alllist, int position) {
        if (position <= recyclerList.size() && alllist != null && alllist.size() > 0) {
            recyclerList.addAll(position, alllist);
            notifyItemRangeInserted(position, alllist.size());
        }

    }

    //滑到最新的item
    public void append_move(List list, RecyclerView recyclerView, int op) {
        append(list);
        recyclerView.scrollToPosition(0);
    }

    public void append(List list) {
        // Elements are copied into recyclerList, so later changes to the passed list do not affect
        // the adapter.
        recyclerList.addAll(list);
        notifyDataSetChanged();
    }


    // 最简一般从头添加全部。
    public void setList(List<T> list) {
        // Clearing first means the adapter shows exactly the new list's elements, in order.
        recyclerList.clear();
        append(list);
    }


    //Item点击的条目
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Called by subclasses on clicks; it stays null until it is set.
     */
    protected MyItemClickListener itemClickListener;

    public interface MyItemClickListener {
        void onItemClick(Object object);
    }


    /**
     * Overload taking the index-aware listener; it is stored separately, so both listeners can be
     * set at once.
     */
    public void setOnItemClickListener(MyItemClickListenerIndex listener) {
        this.itemClickListenerindex = listener;
    }

    protected MyItemClickListenerIndex itemClickListenerindex;

    public interface MyItemClickListenerIndex {
        void onItemClick(int position, Object object);
    }
}
