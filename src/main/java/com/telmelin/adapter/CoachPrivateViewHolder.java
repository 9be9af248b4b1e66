/*
 * Row holder for a private coach (CoachInfo). Each bind sets the portrait, the name, the effects
 * joined with "|" and a summary line. It then builds a three-part spanned price through TextHelper
 * and rebuilds the time tag in timeShowLayout. Finally it builds an RxView chain whose Consumer
 * opens /module/coach/private_detail through ARouter, passing the coach id. Everything is set
 * again on every bind, so a recycled row carries nothing over from the previous coach.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemCoachPrivateBinding;
import com.telmelin.model.response.CoachInfo;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 私教
 */
public class CoachPrivateViewHolder extends BaseViewHolder {

    /**
     * A single CircleCrop per holder, reused for every portrait load instead of creating a new
     * transform on each bind.
     */
    private CircleCrop circleCrop;

    public CoachPrivateViewHolder(ItemCoachPrivateBinding binding, Presenter presenter) {
        super(binding, presenter);
        circleCrop = new CircleCrop();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        CoachInfo obj = (CoachInfo) data;
        bindCoach(obj, position);
    }

    @SuppressLint("CheckResult")
    protected void bindCoach(final CoachInfo coach, final int position) {
        String portrait = coach.getPortrait();
        // An empty or null portrait skips the loader and sets icon_headimg directly. When a URL is
        // present, the same icon is passed as both of the loader's drawable arguments.
        if (TextUtils.isEmpty(portrait)) {
            ((ItemCoachPrivateBinding) mItemViewDataBinding).ivPortrait.setImageResource(R.drawable.icon_headimg);
        } else {
            WidgetBindingAdapter.imageLoader(((ItemCoachPrivateBinding) mItemViewDataBinding).ivPortrait,
                    portrait, R.drawable.icon_headimg, R.drawable.icon_headimg, circleCrop);
        }
        ((ItemCoachPrivateBinding) mItemViewDataBinding).tvNickName.setText(coach.getNickName());
        ((ItemCoachPrivateBinding) mItemViewDataBinding).tvEffects.setText(BusinessHelper.joinStrings(coach.getEffects(), "|"));
        ((ItemCoachPrivateBinding) mItemViewDataBinding).tvSummary.setText(String.format("好评率%s / 累计上课%s节 / 从业%s年",
                coach.getFavorableCommentRate(),
                coach.getTotalNumberOfClasses(),
                coach.getEntirePeriod()));

        // The price is built as three runs in one TextView: "¥" at size 12 and the price in bold
        // at size 16, both in color_ff5000, then "/课时起" at size 12 in color_333333. Each size goes
        // through DensityUtil.b. For a price of 200 the text reads ¥200/课时起.
        List<TextDto> list = new ArrayList<>();
        TextDto money = new TextDto("¥");
        money.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        money.setTextSize(DensityUtil.b(mContext, 12));
        list.add(money);

        TextDto number = new TextDto(coach.getPrice());
        number.setBold(true);
        number.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        number.setTextSize(DensityUtil.b(mContext, 16));
        list.add(number);

        TextDto desc = new TextDto("/课时起");
        desc.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
        desc.setTextSize(DensityUtil.b(mContext, 12));
        list.add(desc);
        ((ItemCoachPrivateBinding) mItemViewDataBinding).tvPrice.setText(TextHelper.buildSpannedText(list));

        ((ItemCoachPrivateBinding) mItemViewDataBinding).timeShowLayout.setTextViewHolder(new TextViewHolder(mContext));
        ((ItemCoachPrivateBinding) mItemViewDataBinding).timeShowLayout.removeAllViews();

        /* 加载时间显示 */
        if (!TextUtils.isEmpty(coach.getTimeShow())) {
            // The tag is added only when getTimeShow is non-empty. Because removeAllViews has
            // already run, an empty value leaves no tag at all rather than a stale one from an
            // earlier coach.
            TextDto textDto = new TextDto()
                    .text(coach.getTimeShow())
                    .textColor(ResourcesUtils.getColor(mContext, R.color.color_666666))
                    .textSize(11f);
            // The tag's height of 15, padding of 5 on each side and corner radius of 2 all pass
            // through DensityUtil.a. It has a color_eeeeee background and size-11 text in
            // color_666666.
            textDto.width(-2)
                    .height(DensityUtil.a(mContext, 15))
                    .paddingStart(DensityUtil.a(mContext, 5))
                    .paddingEnd(DensityUtil.a(mContext, 5))
                    .cornerRadius(DensityUtil.a(mContext, 2))
                    .backgroundColor(ResourcesUtils.getColor(mContext, R.color.color_eeeeee));
            ((ItemCoachPrivateBinding) mItemViewDataBinding).timeShowLayout.addTextView(textDto);
        }

        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Uses the coach captured at this bind and passes its getCoachId under
                        // key_coach_id to the /module/coach/private_detail route.
                        ARouter.getInstance().build("/module/coach/private_detail")
                                .withLong("key_coach_id", coach.getCoachId())
                                .navigation();
                    }
                });
    }
}
