/*
 * Row holder built from a row binding: keeps the binding, the row view, its context and the
 * presenter (the screen) that rows report to. The adapter calls bindingData with the row's item.
 */
package com.dalbenix.base.ui.recyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalbenix.base.library.base.Presenter;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected ViewDataBinding mItemViewDataBinding;
    protected View mItemView;
    protected Context mContext;
    protected Presenter mPresenter;

    public BaseViewHolder(ViewDataBinding binding) {
        this(binding, null);
    }

    public BaseViewHolder(ViewDataBinding binding, Presenter presenter) {
        super(binding.getRoot());
        mItemViewDataBinding = binding;
        mItemView = binding.getRoot();
        mContext = mItemView.getContext();
        mPresenter = presenter;
    }

    public ViewDataBinding getViewDataBinding() {
        return mItemViewDataBinding;
    }

    protected abstract void bindingData(Object item, int position);
}
