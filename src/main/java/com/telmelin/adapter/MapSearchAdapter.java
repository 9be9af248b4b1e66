/*
 * Supplies the map search list. Every view type inflates item_map_search, and the base adapter's
 * getViewHolder call is routed to createViewHolder, which wraps the binding in a
 * MapSearchViewHolder sharing the adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemMapSearchBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MapSearchAdapter extends BaseAdapter {
    public MapSearchAdapter(List dataList, Presenter mPresent) {
        super(dataList, mPresent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_map_search;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding mBinding) {
        return createViewHolder(viewType, mBinding);
    }

    /**
     * Returns the concrete holder type so a subclass can override this. The cast holds only
     * because getItemLayoutId always names item_map_search.
     */
    protected MapSearchViewHolder createViewHolder(int viewType, ViewDataBinding mBinding) {
        return new MapSearchViewHolder((ItemMapSearchBinding) mBinding, mPresenter);
    }
}
