/*
 * Row holder for a coach application record. bindRecord resets the title, remark, status and time
 * texts, sets the status text colour, hides tvRemark, and attaches an RxView chain to the row
 * view.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemCoachApplyRecordBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * 申请记录
 */
public class CoachApplyRecordViewHolder extends BaseViewHolder {

    public CoachApplyRecordViewHolder(ItemCoachApplyRecordBinding binding, Presenter presenter) {
        super(binding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        // Only a Serializable cast is needed, because bindRecord takes the item as Serializable.
        Serializable obj = (Serializable) data;
        bindRecord(obj, position);
    }

    /**
     * Every text is reset and tvRemark is hidden on each bind, so a recycled row never shows the
     * values of the record it displayed before.
     */
    @SuppressLint("CheckResult")
    protected void bindRecord(Serializable obj, int position) {
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvApplyName.setText("");
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvReason.setText("");
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvStatus.setText("");
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvTime.setText("");
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvStatus.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvStatus.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_30a824));
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvStatus.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_999999));
        ((ItemCoachApplyRecordBinding) mItemViewDataBinding).tvReason.setVisibility(View.GONE);
        // This builds the same chain as the other holders in this package: an RxView chain on
        // mItemView with a 500 millisecond argument, ending in a Consumer.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                    }
                });
    }
}
