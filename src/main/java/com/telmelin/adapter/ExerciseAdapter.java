/*
 * Adapter that lays exercise items out in a three-column grid and builds an ExerciseViewHolder
 * over item_exercise for every row. onCreateLayoutHelper supplies the grid helper to the layout
 * code hosting this adapter, and getViewHolder delegates to createExerciseViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.telmelin.R;
import com.telmelin.databinding.ItemExerciseBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class ExerciseAdapter extends BaseAdapter {

    public ExerciseAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_exercise;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createExerciseViewHolder(type, binding);
    }

    protected ExerciseViewHolder createExerciseViewHolder(int type, ViewDataBinding binding) {
        return new ExerciseViewHolder((ItemExerciseBinding) binding, mPresenter);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns; gridLayoutHelper.setAutoExpand(false) is applied before the helper is returned.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }
}
