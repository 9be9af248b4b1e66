/*
 * List adapter over data-binding rows: the subclass names each view type's layout and builds its
 * holder; the adapter inflates the row, binds the item at each position and keeps the item list
 * (a null list starts empty). It is a vlayout adapter too, laid out as a plain column unless the
 * subclass gives another LayoutHelper.
 */
package com.dalbenix.base.ui.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dalbenix.base.library.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<Item, VH extends BaseViewHolder> extends DelegateAdapter.Adapter<VH> {
    protected List<Item> mItems;
    protected Presenter mPresenter;
    protected Context mContext;

    public BaseAdapter(List<Item> items) {
        this(items, null);
    }

    public BaseAdapter(List<Item> items, Presenter presenter) {
        mItems = items == null ? new ArrayList<Item>() : items;
        mPresenter = presenter;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract VH getViewHolder(int viewType, ViewDataBinding binding);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getItemLayoutId(viewType), parent, false);
        return getViewHolder(viewType, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindingData(mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<Item> getItems() {
        return mItems;
    }

    public Item getItem(int position) {
        return mItems.get(position);
    }

    public void add(Item item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, Item item) {
        mItems.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List<Item> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the given items in place of the current ones (in the adapter's own list).
     */
    public void replaceAll(List<Item> items) {
        if (items != mItems) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
