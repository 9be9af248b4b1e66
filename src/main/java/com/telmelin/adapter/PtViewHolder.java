/*
 * Binds one coach entry to a row: a circle-cropped portrait, the nickname, a per-session price,
 * the effects joined with 、, a rounded light background, and a row click that routes to the
 * private coach detail by coach id.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.databinding.ItemPtBinding;
import com.telmelin.model.response.CoachInfo;
import com.telmelin.utils.BusinessHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PtViewHolder extends BaseViewHolder{

    public PtViewHolder(ItemPtBinding itemViewDataBinding, Presenter presenter){
        super(itemViewDataBinding, presenter);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // Items must be CoachInfo; anything else throws a ClassCastException here.
        bindCoachInfo((CoachInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindCoachInfo(CoachInfo coachInfo, int position){
        // Each bind builds a new background drawable from color_f5f5f5 and a radius from
        // DensityUtil.a(mContext, 5), rather than sharing one drawable across rows.
        WidgetBindingAdapter.imageLoader(
                ((ItemPtBinding) mItemViewDataBinding).head,
                coachInfo.getPortrait(),
                -1,
                -1,
                new CircleCrop());
        ((ItemPtBinding)mItemViewDataBinding).name.setText(coachInfo.getNickName());
        String price = coachInfo.getPrice();
        // A null or empty price becomes an empty string, so the row shows ¥/节 rather than ¥null/节;
        // a price of "300" shows ¥300/节.
        if (TextUtils.isEmpty(price)) {
            price = "";
        }
        ((ItemPtBinding)mItemViewDataBinding).price.setText(String.format("¥%s/节", price));
        ((ItemPtBinding)mItemViewDataBinding).introduction.setText(BusinessHelper.joinStrings(coachInfo.getEffects(), "、"));
        // Solid background color with a float corner radius
        GradientDrawable drawable = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.color_f5f5f5))
                .a((float) DensityUtil.a(mContext, 5))
                .a();
        ((ItemPtBinding)mItemViewDataBinding).rootLayout.setBackground(drawable);
        // The consumer captures coachInfo from this bind, passes its coach id under key_coach_id
        // with the path /module/coach/private_detail, and then calls navigation().
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>(){
                       @Override
                       public void accept(Object o){
                           ARouter.getInstance()
                                   .build("/module/coach/private_detail")
                                   .withLong("key_coach_id", coachInfo.getCoachId())
                                   .navigation();
                       }
                });
    }
}
