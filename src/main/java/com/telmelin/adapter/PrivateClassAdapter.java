/*
 * Lays out private class cards in a two-column vlayout grid of item_private_class rows. A
 * selectable flag, set through the chainable setSelectable, is handed to each new
 * PrivateClassViewHolder through setByCoachOwner. It must therefore be set before rows are
 * created; holders built earlier keep the value they got.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.telmelin.R;
import com.telmelin.databinding.ItemPrivateClassBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class PrivateClassAdapter extends BaseAdapter {
    /**
     * False until setSelectable is called.
     */
    private boolean selectable;

    public PrivateClassAdapter(List dataList, Presenter mPresent) {
        super(dataList, mPresent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_private_class;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's GridLayoutHelper takes the span count, giving two columns per row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding mBinding) {
        return createViewHolder(viewType, mBinding);
    }

    /**
     * Passes the current selectable value only at creation; later setSelectable calls reach only
     * holders created afterwards.
     */
    protected PrivateClassViewHolder createViewHolder(int viewType, ViewDataBinding mBinding) {
        return new PrivateClassViewHolder((ItemPrivateClassBinding) mBinding, mPresenter)
                .setByCoachOwner(selectable);
    }

    public PrivateClassAdapter setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }
}
