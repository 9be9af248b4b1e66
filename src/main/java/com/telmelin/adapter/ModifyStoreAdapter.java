/*
 * Drives the editable store list. All rows inflate item_modify_store, and createViewHolder wraps
 * each binding in a ModifyStoreViewHolder that receives this adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemModifyStoreBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class ModifyStoreAdapter extends BaseAdapter{
    public ModifyStoreAdapter(List dataList, Presenter mPresent) {
        super(dataList, mPresent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_modify_store;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding mBinding) {
        return createViewHolder(viewType, mBinding);
    }

    /**
     * The cast to ItemModifyStoreBinding depends on getItemLayoutId returning item_modify_store
     * for every view type; returning the concrete type lets subclasses override this.
     */
    protected ModifyStoreViewHolder createViewHolder(int viewType, ViewDataBinding mBinding) {
        return new ModifyStoreViewHolder((ItemModifyStoreBinding) mBinding, mPresenter);
    }
}
