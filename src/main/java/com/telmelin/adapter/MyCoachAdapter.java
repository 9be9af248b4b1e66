/*
 * Lists sold coach courses with item_my_coach rows and forwards a single type value from the
 * adapter to every holder it creates. Callers set that value through the chainable setType, and
 * createViewHolder copies it into each MyCoachViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemMyCoachBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MyCoachAdapter extends BaseAdapter {
    /**
     * Defaults to 0; holders created before setType keep the value they were given at creation.
     */
    private int type;

    public MyCoachAdapter(List dataList, Presenter mPresent) {
        super(dataList, mPresent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_coach;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding mBinding) {
        return createViewHolder(viewType, mBinding);
    }

    /**
     * Copies type at creation time, so setType should be called before the list first inflates
     * rows.
     */
    protected MyCoachViewHolder createViewHolder(int viewType, ViewDataBinding mBinding) {
        return new MyCoachViewHolder((ItemMyCoachBinding) mBinding, mPresenter)
                .setType(type);
    }

    public MyCoachAdapter setType(int type) {
        this.type = type;
        return this;
    }
}
