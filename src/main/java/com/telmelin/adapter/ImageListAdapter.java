/*
 * Adapter over item_image rows, each backed by an ImageViewHolder, like ImageAdapter. It has no
 * onCreateLayoutHelper of its own, so whatever layout helper BaseAdapter provides is used.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemImageBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    public ImageListAdapter(List list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_image;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, ViewDataBinding binding) {
        return createImageListViewHolder(type, binding);
    }

    protected ImageViewHolder createImageListViewHolder(int type, ViewDataBinding binding) {
        // The binding is cast, so item_image must yield ItemImageBinding.
        return new ImageViewHolder((ItemImageBinding) binding, mPresenter);
    }
}
