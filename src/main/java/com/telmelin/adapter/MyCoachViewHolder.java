/*
 * Renders one CourseSaledInfo as a purchased course card: title, gym, rounded poster, unit price,
 * remaining and total lesson counts and total price, on a white rounded background. The type
 * field, copied in by MyCoachAdapter through setType, does not affect the layout. It only goes
 * into the ARouter chain, along with the course, under "key_type" and "key_dto" for the route
 * "/module/coach/order_detail".
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemMyCoachBinding;
import com.telmelin.model.response.CourseSaledInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyCoachViewHolder extends BaseViewHolder {
    /**
     * Read only inside the Consumer, so the value held when the Consumer runs is what gets sent.
     */
    private int type;

    public MyCoachViewHolder(ItemMyCoachBinding itemMyCoachBinding, Presenter mPresenter) {
        super(itemMyCoachBinding, mPresenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        bindCourse((CourseSaledInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindCourse(CourseSaledInfo course, int position) {
        ItemMyCoachBinding binding = (ItemMyCoachBinding) mItemViewDataBinding;

        binding.name.setText(course.getTitle());
        binding.store.setText(course.getGymName());
        WidgetBindingAdapter.imageLoader(binding.logo,
                course.getPoster(),
                -1,
                -1,
                new RoundedCorners(DensityUtil.a(mContext, 5)));
        binding.price.setText(String.format("¥%s/节", course.getPrice()));

        int totalCount = course.getTotalTimes();
        int usedCount = course.getUsedTimes();
        // Remaining lessons are total minus used, so 10 bought with 3 used displays 7节 while the
        // total label shows 10.
        int remainderCount = totalCount - usedCount;
        binding.count.setText(String.format("%s节",
                remainderCount));
        binding.totalLabel.setText(String.format("共%s节 \u4e28 共计：",
                totalCount));
        // getTotalPrice is shown as given, without the ¥ formatting used for the unit price above.
        binding.totalAmount.setText(course.getTotalPrice());

        binding.rootLayout.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 5))
                .a());

        // The Consumer passes this bind's course object itself under "key_dto", not just an id.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/module/coach/order_detail")
                                .withInt("key_type", type)
                                .withSerializable("key_dto", course)
                                .navigation();
                    }
                });
    }

    public MyCoachViewHolder setType(int type) {
        this.type = type;
        return this;
    }
}
