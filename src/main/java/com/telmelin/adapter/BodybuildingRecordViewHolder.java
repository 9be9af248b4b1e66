/*
 * Row holder for a BodyBuildingRecordInfo item. For each position, bindingData casts the item and
 * passes it, with its position, to bindClickListener. bindClickListener then builds an RxView
 * chain on the row view mItemView.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemBodybuildingRecordBinding;
import com.telmelin.model.response.BodyBuildingRecordInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 锻炼记录
 */
public class BodybuildingRecordViewHolder extends BaseViewHolder {

    public BodybuildingRecordViewHolder(ItemBodybuildingRecordBinding binding, Presenter presenter) {
        super(binding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        // The cast assumes that the adapter's list holds only BodyBuildingRecordInfo items; any
        // other type throws ClassCastException here.
        BodyBuildingRecordInfo obj = (BodyBuildingRecordInfo) data;
        bindClickListener(obj, position);
    }

    /**
     * Both parameters are final so that the anonymous Consumer can capture them. This method is
     * called again on every bind of the holder.
     */
    @SuppressLint("CheckResult")
    protected void bindClickListener(final BodyBuildingRecordInfo info, final int position) {
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                    }
                });
    }
}
