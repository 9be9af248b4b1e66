/*
 * Backs a store picker list in which every row uses item_text_simple and is bound by a
 * SelectStoreViewHolder with the adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemTextSimpleBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectStoreAdapter extends BaseAdapter {
    public SelectStoreAdapter(List dataList, Presenter presenter){
        super(dataList, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding){
        // Routed through a protected factory so a subclass can swap in its own holder.
        return createSelectStoreViewHolder(viewType, binding);
    }

    /**
     * viewType is ignored. The cast to ItemTextSimpleBinding relies on getItemLayoutId returning
     * item_text_simple for every type.
     */
    protected SelectStoreViewHolder createSelectStoreViewHolder(int viewType, ViewDataBinding binding){
        return new SelectStoreViewHolder((ItemTextSimpleBinding)binding, mPresenter);
    }

    @Override
    protected int getItemLayoutId(int viewType){
        return R.layout.item_text_simple;
    }
}
