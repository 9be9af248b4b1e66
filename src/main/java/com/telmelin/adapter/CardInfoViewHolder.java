/*
 * Row holder for a selectable CardSaleInfo. Each bind does three things: it picks one of two
 * prebuilt backgrounds from isSelect, fills in the card name and note, and builds an RxView chain
 * whose Consumer posts the card under key_select_card through EventBusHelper. The holder never
 * changes isSelect itself, so a new selection shows only when the row is bound again with updated
 * data.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.databinding.ItemCardInfoBinding;
import com.telmelin.model.response.CardSaleInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 卡信息
 */
public class CardInfoViewHolder extends BaseViewHolder {

    /**
     * Both drawables are built once in the constructor and reused on every bind of this holder, so
     * a rebind only swaps references.
     */
    private Drawable selectedBackground, normalBackground;

    public CardInfoViewHolder(ItemCardInfoBinding binding, Presenter presenter) {
        super(binding, presenter);
        selectedBackground = createSelectedBackground();
        normalBackground = createNormalBackground();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        CardSaleInfo obj = (CardSaleInfo) data;
        bindCardSale(obj, position);
    }

    @SuppressLint("CheckResult")
    protected void bindCardSale(final CardSaleInfo cardSale, final int position) {
        // Each bind assigns one of the two backgrounds, so a recycled row never keeps the previous
        // card's selection look.
        if (cardSale.isSelect()) {
            mItemView.setBackground(selectedBackground);
        } else {
            mItemView.setBackground(normalBackground);
        }
        ((ItemCardInfoBinding) mItemViewDataBinding).tvName.setText(cardSale.getCardName());
        ((ItemCardInfoBinding) mItemViewDataBinding).tvContent.setText(cardSale.getNote());
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Posts the whole CardSaleInfo captured at bind time rather than the
                        // position.
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_select_card", cardSale));
                    }
                });
    }

    private GradientDrawable createNormalBackground() {
        return new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .a((float) DensityUtil.a(mContext, 2))
                .a();
    }

    /**
     * This shape differs from createNormalBackground only in its colours, color_fffbf0 and
     * color_dbbf8e, and in passing 0.5 instead of 1 to DensityUtil.a. The value 2 passed to
     * DensityUtil.a is the same in both.
     */
    private GradientDrawable createSelectedBackground() {
        return new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.color_fffbf0))
                .a(DensityUtil.a(mContext, 0.5f), ResourcesUtils.getColor(mContext, R.color.color_dbbf8e))
                .a((float) DensityUtil.a(mContext, 2))
                .a();
    }
}
