/*
 * Adapter that lists CoachInfo items with the item_coach_private layout. BaseAdapter asks
 * getItemLayoutId for the layout and getViewHolder for the holder. createViewHolder then casts the
 * binding to ItemCoachPrivateBinding for CoachPrivateViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemCoachPrivateBinding;
import com.telmelin.model.response.CoachInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 教练 私教
 */
public class CoachPrivateAdapter extends BaseAdapter {

    public CoachPrivateAdapter(List<CoachInfo> list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_coach_private;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    /**
     * The cast holds because getItemLayoutId returns item_coach_private for every viewType.
     */
    protected CoachPrivateViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new CoachPrivateViewHolder((ItemCoachPrivateBinding) viewDataBinding, mPresenter);
    }

}
