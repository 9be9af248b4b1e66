/*
 * Adapter for plain Serializable items shown with the item_coach_apply_record layout.
 * createViewHolder casts each inflated binding to ItemCoachApplyRecordBinding and wraps it,
 * together with the adapter's presenter, in a CoachApplyRecordViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemCoachApplyRecordBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 教练申请记录
 */
public class CoachApplyRecordAdapter extends BaseAdapter {

    /**
     * Because the list is typed as List<Serializable>, neither the adapter nor its holder needs a
     * specific record class.
     */
    public CoachApplyRecordAdapter(List<Serializable> list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_coach_apply_record;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    protected CoachApplyRecordViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new CoachApplyRecordViewHolder((ItemCoachApplyRecordBinding) viewDataBinding, mPresenter);
    }

}
