/*
 * Shows a store's full name as one styled text chip, described by a TextDto and applied by a
 * TextViewHolder that the row keeps for reuse.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemTextSimpleBinding;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SelectStoreViewHolder extends BaseViewHolder{

    /**
     * Field initializers run after the base constructor returns, so this TextViewHolder gets
     * whatever mContext the base class set. One instance is reused for every bind of this row.
     */
    private TextViewHolder textViewHolder = new TextViewHolder(mContext);

    public SelectStoreViewHolder(ItemTextSimpleBinding itemViewDataBinding, Presenter presenter){
        super(itemViewDataBinding, presenter);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // Items must be GymListByAdcode instances, or the cast throws.
        bindStore((GymListByAdcode)data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindStore(final GymListByAdcode store, int position){
        // The style starts from NormalConfigHelper.createTextStyle and is then sized: start, top
        // and bottom margins of 10, a fixed height of 25, wrap-content width and horizontal
        // padding of 9, each value converted with DensityUtil.a.
        TextDto textDto = NormalConfigHelper.createTextStyle(mContext)
                .text(store.getFullName());
        textDto.marginStart(DensityUtil.a(mContext, 10))
                .marginTop(DensityUtil.a(mContext, 10))
                .marginBottom(DensityUtil.a(mContext, 10))
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(DensityUtil.a(mContext, 25))
                .paddingStart(DensityUtil.a(mContext, 9))
                .paddingEnd(DensityUtil.a(mContext, 9));
        // The chip's text view comes from the row binding, and the TextViewHolder applies the
        // whole TextDto to it on each bind.
        textViewHolder.bindingData(((ItemTextSimpleBinding)mItemViewDataBinding).text, textDto);
        // The row's root is a FrameLayout, which measures its child only with its own params type.
        ((ItemTextSimpleBinding)mItemViewDataBinding).text.setLayoutParams(new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) ((ItemTextSimpleBinding)mItemViewDataBinding).text.getLayoutParams()));

        // Clicks are throttled but not handled
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>(){
                      @Override
                      public void accept(Object o){
                      }
                });
    }
}
