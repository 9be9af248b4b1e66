/*
 * Fills the submit result screen from its launch bundle and wires the title bar's right item.
 * onBundle sets the image, heading and message, each with a fallback when its key is absent. init
 * registers a Consumer through RxView on toolbarRight that passes the path /module/develop to
 * ARouter.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.module.SubmitActivity;
import com.dalbenix.base.library.base.BaseViewModule;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivitySubmitViewModule extends BaseViewModule<SubmitActivity, ActivitySubmitBinding> {

    public ActivitySubmitViewModule(SubmitActivity submitActivity, ActivitySubmitBinding activitySubmitBinding) {
        super(submitActivity, activitySubmitBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        RxView.clicks(mViewDataBinding.titleBar.toolbarRight).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ARouter.getInstance().build("/module/develop").navigation();
            }
        });

    }

    @Override
    public void onBundle(Bundle bundle) {
        // The defaults are icon_submit, "提交成功" (submitted successfully) and "请耐心等待工作人员审核" (please
        // wait patiently for staff review).
        int drawableResId = bundle.getInt("key_drawable_res_id", R.drawable.icon_submit);
        String title = bundle.getString("key_title", "提交成功");
        String content = bundle.getString("key_content", "请耐心等待工作人员审核");

        mViewDataBinding.resultImage.setImageResource(drawableResId);
        mViewDataBinding.resultText.setText(title);
        mViewDataBinding.infoText.setText(content);

    }
}
