/*
 * Supplies the order list. Every row inflates item_order, and getViewHolder delegates to
 * createViewHolder, which wraps the binding in an OrderViewHolder sharing the adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemOrderBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    public OrderAdapter(List dataList, Presenter mPresent) {
        super(dataList, mPresent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding mBinding) {
        return createViewHolder(viewType, mBinding);
    }

    /**
     * Overridable factory; its cast holds only while getItemLayoutId returns item_order.
     */
    protected OrderViewHolder createViewHolder(int viewType, ViewDataBinding mBinding) {
        return new OrderViewHolder((ItemOrderBinding) mBinding, mPresenter);
    }
}
