/*
 * Puts one update message string into the row's tvContent text view.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.telmelin.databinding.ItemUpdateMessageBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

public class UpdateMessageViewHolder extends BaseViewHolder{

    public UpdateMessageViewHolder(ItemUpdateMessageBinding itemViewDataBinding, Presenter presenter){
        super(itemViewDataBinding, presenter);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // The adapter's list must hold Strings; any other item throws a ClassCastException here. A
        // null item passes the cast and reaches setText as null.
        bindMessage((String) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindMessage(String updateMessage, int position){
        ((ItemUpdateMessageBinding)mItemViewDataBinding).tvContent.setText(updateMessage);
    }
}
