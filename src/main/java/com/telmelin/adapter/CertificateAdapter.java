/*
 * Adapter that shows rows with the item_image layout. getViewHolder defers to createViewHolder,
 * which casts the inflated binding to ItemImageBinding and wraps it in an ImageViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemImageBinding;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

/**
 * 证书
 */
public class CertificateAdapter extends BaseAdapter {

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_image;
    }

    protected ImageViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new ImageViewHolder((ItemImageBinding) viewDataBinding, mPresenter);
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create an
     * instance. It passes null as the only argument to BaseAdapter.
     */
    protected CertificateAdapter() {
        super(null);
    }
}
