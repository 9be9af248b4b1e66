/*
 * Adapter that inflates item_gym for every row regardless of view type and builds a GymViewHolder
 * around each binding through createGymViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemGymBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class GymAdapter extends BaseAdapter {

    public GymAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_gym;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createGymViewHolder(type, binding);
    }

    protected GymViewHolder createGymViewHolder(int type, ViewDataBinding binding) {
        // The cast requires the item_gym layout to yield ItemGymBinding.
        return new GymViewHolder((ItemGymBinding) binding, mPresenter);
    }
}
