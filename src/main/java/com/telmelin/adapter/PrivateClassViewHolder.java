/*
 * Binds one private class entry to a list row: it loads the poster with rounded corners, fills in
 * the title, a styled price and the subtitle, styles the buy button, and sets up two click paths
 * that route by course id. The byCoachOwner flag is the holder's only state. It hides the buy
 * button at bind time and is read again when the row is clicked, so setByCoachOwner should be
 * called before the row is bound.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemPrivateClassBinding;
import com.telmelin.model.response.CourseSimpleInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrivateClassViewHolder extends BaseViewHolder {

    /**
     * False by default, so the buy button stays as laid out unless setByCoachOwner(true) is
     * called.
     */
    private boolean byCoachOwner;

    public PrivateClassViewHolder(ItemPrivateClassBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);

    }

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        // Every item in the list must be a CourseSimpleInfo; any other type throws a
        // ClassCastException here.
        bindCourseInfo((CourseSimpleInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindCourseInfo(CourseSimpleInfo courseSimpleInfo, int position) {
        WidgetBindingAdapter.imageLoader(
                ((ItemPrivateClassBinding) mItemViewDataBinding).cover,
                courseSimpleInfo.getPoster(),
                -1,
                -1,
                new RoundedCorners(DensityUtil.a(mContext, 4)));
        ((ItemPrivateClassBinding) mItemViewDataBinding).name.setText(courseSimpleInfo.getTitle());
        // The price is built from three styled pieces in display order, so a price of "199" shows
        // as ¥199/节, with only the number bold and the unit at the smaller size of 12.
        List<TextDto> contentDtoList = new ArrayList<>();
        TextDto moneyTypeDto = new TextDto("¥")
                .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .textSize(DensityUtil.b(mContext, 16));
        contentDtoList.add(moneyTypeDto);
        TextDto moneyDto = new TextDto(courseSimpleInfo.getPrice())
                .isBold(true)
                .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .textSize(DensityUtil.b(mContext, 16));
        contentDtoList.add(moneyDto);
        TextDto unitDto = new TextDto("/节")
                .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .textSize(DensityUtil.b(mContext, 12));
        contentDtoList.add(unitDto);
        try {
            ((ItemPrivateClassBinding) mItemViewDataBinding).price.setText(
                    TextHelper.buildSpannedText(contentDtoList));
        } catch (Exception e) {
            // If building the spanned text throws, the exception is only logged and the price view
            // keeps the text it had before this bind.
            Logger.d(e);
        }
        ((ItemPrivateClassBinding) mItemViewDataBinding).title.setText(courseSimpleInfo.getSubtitle());
        // The float cast selects the corner radius overload rather than the color one
        ((ItemPrivateClassBinding) mItemViewDataBinding).buyButton.setBackground(
                NormalConfigHelper.createShapeBuilder(mContext)
                        .a((float) DensityUtil.a(mContext, 10))
                        .a());
        if (byCoachOwner) {
            ((ItemPrivateClassBinding) mItemViewDataBinding).buyButton.setVisibility(View.GONE);
        }
        // RxView.clicks on the row view is followed by throttleFirst with 500 milliseconds and then by subscribe with the
        // consumer. The consumer captures courseSimpleInfo from this bind and routes to the class
        // detail path.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // byCoachOwner is read when the click arrives, not when the row was bound,
                        // so a later setByCoachOwner call changes what the detail route receives.
                        ARouter.getInstance()
                                .build("/module/class/detail")
                                .withLong("key_course_id", courseSimpleInfo.getId())
                                .withBoolean("key_by_coach_owner", byCoachOwner)
                                .navigation();
                    }
                });
        // The buy button has its own chain, and it routes to the order path with only the course
        // id and no coach-owner flag.
        RxView.clicks(((ItemPrivateClassBinding) mItemViewDataBinding).buyButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ARouter.getInstance()
                                .build("/module/class/order")
                                .withLong("key_course_id", courseSimpleInfo.getId())
                                .navigation();
                    }
                });
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public PrivateClassViewHolder setByCoachOwner(boolean byCoachOwner) {
        this.byCoachOwner = byCoachOwner;
        return this;
    }
}
