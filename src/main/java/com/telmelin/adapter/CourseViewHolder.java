/*
 * Shows one course row with a title, a "nickname | time" line and an outlined button. Both the row
 * and the button register the same ARouter chain for "/module/class/detail" with "key_course_id"
 * and the course's id. bindingData casts the item to CourseHomeInfo and passes it to bindCourse.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemCourseBinding;
import com.telmelin.model.response.CourseHomeInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CourseViewHolder extends BaseViewHolder {

    public CourseViewHolder(ItemCourseBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        CourseHomeInfo course = (CourseHomeInfo) data;
        bindCourse(course, position);
    }


    @SuppressLint("CheckResult")
    protected void bindCourse(final CourseHomeInfo course, int position) {
        // A new drawable is built on each bind from NormalConfigHelper's shape builder with stroke
        // width DensityUtil.a(mContext, 1); it becomes the button background below.
        GradientDrawable gradientDrawable = NormalConfigHelper
                .createShapeBuilder(mContext)
                .setStrokeWidth(DensityUtil.a(mContext, 1))
                .build();

        ((ItemCourseBinding) mItemViewDataBinding).tvTitle.setText(course.getTitle());
        ((ItemCourseBinding) mItemViewDataBinding).tvTypeTime.setText(String.format("%s | %s", course.getNickName(), course.getTimeShow()));
        ((ItemCourseBinding) mItemViewDataBinding).button.setBackground(gradientDrawable);

        // course is final, so both callbacks use the course bound when they were registered; each
        // registration carries a 500 ms argument.
        RxView.clicks(mItemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/module/class/detail")
                        .withLong("key_course_id", course.getCourseId())
                        .navigation();
            }
        });
        RxView.clicks(((ItemCourseBinding) mItemViewDataBinding).button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/module/class/detail")
                        .withLong("key_course_id", course.getCourseId())
                        .navigation();
            }
        });


    }
}
