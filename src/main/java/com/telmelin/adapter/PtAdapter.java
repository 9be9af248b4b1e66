/*
 * Inflates item_pt for every row and hands each binding to a PtViewHolder that shares the
 * adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemPtBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class PtAdapter extends BaseAdapter {
    public PtAdapter(List dataList, Presenter presenter){
        super(dataList, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding){
        // Delegates to a protected factory so a subclass can override how holders are made.
        return createPtViewHolder(viewType, binding);
    }

    /**
     * viewType is ignored. The cast to ItemPtBinding holds because getItemLayoutId always returns
     * item_pt.
     */
    protected PtViewHolder createPtViewHolder(int viewType, ViewDataBinding binding){
        return new PtViewHolder((ItemPtBinding)binding, mPresenter);
    }

    @Override
    protected int getItemLayoutId(int viewType){
        return R.layout.item_pt;
    }
}
