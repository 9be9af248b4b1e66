/*
 * Adapter whose rows use the item_text_simple layout, held by CityViewHolder, which casts each
 * item to AreaDto. getViewHolder routes every binding through createViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemTextSimpleBinding;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

public class CityAdapter extends BaseAdapter {
    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_text_simple;
    }

    protected CityViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new CityViewHolder((ItemTextSimpleBinding) viewDataBinding, mPresenter);
    }

    /**
     * The constructor is protected, so instances come only from subclasses or classes in this
     * package. It passes null as the sole argument to BaseAdapter.
     */
    protected CityAdapter() {
        super(null);
    }
}
