/*
 * Adapter that inflates item_facilities for every row and wraps each binding in a
 * FacilitiesViewHolder; getItemLayoutId and getViewHolder both ignore the view type passed in.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemFacilitiesBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class FacilitiesAdapter extends BaseAdapter {

    public FacilitiesAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_facilities;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createFacilitiesViewHolder(type, binding);
    }

    protected FacilitiesViewHolder createFacilitiesViewHolder(int type, ViewDataBinding binding) {
        // Casts the binding, so the layout must yield ItemFacilitiesBinding.
        return new FacilitiesViewHolder((ItemFacilitiesBinding) binding, mPresenter);
    }
}
