/*
 * Binds one recorded network call, a NetWorkDebugInfo, to a result row showing its URL, parameters
 * and response text. The star icon mirrors the item's debug flag: tapping it flips the flag and
 * redraws the icon. The delete icon posts a delete event with the item, and the send button passes
 * the item to NetworkHelper.send through a DebugCallback.
 */
package com.dalbenix.common.adapter;

import android.annotation.SuppressLint;

import com.jakewharton.rxbinding2.view.RxView;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.ItemResultBinding;
import com.dalbenix.common.model.bean.NetWorkDebugInfo;
import com.dalbenix.common.model.net.DebugCallback;
import com.dalbenix.common.model.net.NetworkHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ResultViewHolder extends BaseViewHolder {

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // Items handed to this holder must be NetWorkDebugInfo, or the cast throws.
        bindDebugInfo(((NetWorkDebugInfo) data), position);
    }

    public ResultViewHolder(ItemResultBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
    }

    @SuppressLint("CheckResult")
    protected void bindDebugInfo(final NetWorkDebugInfo debugInfo, final int position) {
        ((ItemResultBinding) mItemViewDataBinding).urlText.setText(debugInfo.getUrl());
        // The parameters are turned into text with toString and rendered as HTML, so a null params
        // object throws a NullPointerException.
        WidgetBindingAdapter.htmlToText(((ItemResultBinding) mItemViewDataBinding).paramsText, debugInfo.getParams().toString());
        ((ItemResultBinding) mItemViewDataBinding).resultText.setText(debugInfo.getResultSource());

        // Orange marks a call with debugging on and gray one with it off; the star's handler
        // repeats the same choice.
        if (debugInfo.isDebugEnabled()){
            ((ItemResultBinding) mItemViewDataBinding).collectImage.setImageResource(R.drawable.icon_common_orange_star);
        }else{
            ((ItemResultBinding) mItemViewDataBinding).collectImage.setImageResource(R.drawable.icon_common_gray_star);
        }

        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                    }
                });

        RxView.clicks(((ItemResultBinding) mItemViewDataBinding).collectImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The flag is kept on the bound NetWorkDebugInfo, so a later rebind shows
                        // the same icon. The icon is redrawn here at once to match.
                        debugInfo.setDebugEnabled(!debugInfo.isDebugEnabled());
                        if (debugInfo.isDebugEnabled()){
                            ((ItemResultBinding) mItemViewDataBinding).collectImage.setImageResource(R.drawable.icon_common_orange_star);
                        }else{
                            ((ItemResultBinding) mItemViewDataBinding).collectImage.setImageResource(R.drawable.icon_common_gray_star);
                        }
                    }
                });


        RxView.clicks(((ItemResultBinding) mItemViewDataBinding).deleteImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The "dialog_delete" key is posted with this row's item as its payload.
                        EventBusHelper.post(EventBusMessage.assembleMessage("dialog_delete", debugInfo));
                    }
                });

        RxView.clicks(((ItemResultBinding) mItemViewDataBinding).refreshImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Each tap builds a new DebugCallback from the context and this item and
                        // hands it to NetworkHelper.send.
                        NetworkHelper.send(new DebugCallback(mContext, debugInfo));
                    }
                });
    }
}
