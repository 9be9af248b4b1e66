/*
 * Backs store rows that use item_store and can run in a select mode, which each StoreViewHolder
 * receives when it is created.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemStoreBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class StoreAdapter extends BaseAdapter {

    /**
     * Copied into a holder only in createStoreViewHolder. setSelectMode must therefore be called
     * before rows are created, because holders already made keep the old value.
     */
    private boolean selectMode;

    public StoreAdapter(List dataList, Presenter presenter){
        super(dataList, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding){
        return createStoreViewHolder(viewType, binding);
    }

    protected StoreViewHolder createStoreViewHolder(int viewType, ViewDataBinding binding){
        // viewType is ignored; the cast relies on the single item_store layout.
        return new StoreViewHolder((ItemStoreBinding)binding, mPresenter)
                .setSelectMode(selectMode);
    }

    @Override
    protected int getItemLayoutId(int viewType){
        return R.layout.item_store;
    }

    public StoreAdapter setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        return this;
    }
}
