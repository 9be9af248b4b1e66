/*
 * Adapter for Serializable items shown with the item_comments layout. getViewHolder passes each
 * inflated binding to createViewHolder, which casts it to ItemCommentsBinding and builds a
 * CommentsViewHolder with the adapter's presenter.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemCommentsBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 */
public class CommentsAdapter extends BaseAdapter {

    public CommentsAdapter(List<Serializable> list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_comments;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    /**
     * A subclass may override this to return a different holder, but that holder must take an
     * ItemCommentsBinding, since getItemLayoutId always returns item_comments.
     */
    protected CommentsViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new CommentsViewHolder((ItemCommentsBinding) viewDataBinding, mPresenter);
    }

}
