/*
 * Adapter that binds a list of BodyBuildingRecordInfo items to the item_bodybuilding_record
 * layout. BaseAdapter asks getItemLayoutId which layout to inflate for each row, then passes the
 * resulting binding to getViewHolder, which hands it on to createViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemBodybuildingRecordBinding;
import com.telmelin.model.response.BodyBuildingRecordInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 健身记录 adapter
 */
public class BodybuildingRecordAdapter extends BaseAdapter {

    public BodybuildingRecordAdapter(List<BodyBuildingRecordInfo> list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bodybuilding_record;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    /**
     * The cast to ItemBodybuildingRecordBinding holds only because getItemLayoutId returns
     * item_bodybuilding_record for every viewType. A subclass can override this method to supply
     * another holder, but that holder must still accept this binding.
     */
    protected BodybuildingRecordViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new BodybuildingRecordViewHolder((ItemBodybuildingRecordBinding) viewDataBinding, mPresenter);
    }

}
