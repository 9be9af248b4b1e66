/*
 * Adapter for a three-column image grid in which every row inflates item_image and gets an
 * ImageViewHolder, and onCreateLayoutHelper supplies the grid helper. CommentsViewHolder creates
 * one per review and sizes the host list to one fixed-height row per three images. The column
 * count here and that row calculation must stay in step.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.telmelin.R;
import com.telmelin.databinding.ItemImageBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    public ImageAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_image;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createImageViewHolder(type, binding);
    }

    protected ImageViewHolder createImageViewHolder(int type, ViewDataBinding binding) {
        return new ImageViewHolder((ItemImageBinding) binding, mPresenter);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Same settings as the exercise grid: three columns, then gridLayoutHelper.setAutoExpand(false).
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }
}
