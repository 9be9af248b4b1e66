/*
 * Row holder for an AreaDto city choice. Each bind builds a TextDto from the area's name, fixed
 * margins, paddings and height, and its selected state. It hands that TextDto, together with the
 * text view, to a SelectTextViewHolder created once per holder. An RxView chain on the row ends by
 * posting the row's position under key_city.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemTextSimpleBinding;
import com.telmelin.model.dto.AreaDto;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CityViewHolder extends BaseViewHolder {

    /**
     * Built once with mContext in the constructor and reused for every bind.
     */
    private SelectTextViewHolder selectTextViewHolder;

    public CityViewHolder(ItemTextSimpleBinding binding, Presenter presenter) {
        super(binding, presenter);
        selectTextViewHolder = new SelectTextViewHolder(mContext);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        AreaDto obj = (AreaDto) data;
        bindArea(obj, position);
    }

    @SuppressLint("CheckResult")
    protected void bindArea(final AreaDto obj, final int position) {
        // NormalConfigHelper supplies the starting TextDto. The city-specific margins, paddings
        // and size are layered onto it in the next statement.
        TextDto textDto = NormalConfigHelper.createTextStyle(mContext).text(obj.getName());
        textDto.marginStart(DensityUtil.a(mContext, 10))
                .marginTop(DensityUtil.a(mContext, 15))
                .marginBottom(DensityUtil.a(mContext, 10))
                .width(-2)
                .height(DensityUtil.a(mContext, 30))
                .paddingStart(DensityUtil.a(mContext, 9))
                .paddingEnd(DensityUtil.a(mContext, 9))
                .isSelect(obj.isSelect());
        selectTextViewHolder.bindingData(((ItemTextSimpleBinding) mItemViewDataBinding).text, textDto);

        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Posts the position captured at bind time, not the AreaDto, so the
                        // receiver must look the city up in its own list.
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_city", position));
                    }
                });
    }
}
