/*
 * Wires the coach type selection screen: init registers this as click listener on the binding and
 * the title bar's right button, and onClick sends each view id to an ARouter path.
 */
package com.telmelin.databinding;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.module.CoachTypeSelectActivity;
import com.dalbenix.base.library.base.BaseViewModule;

/**
 * Desc:教练类型选择页面的逻辑处理
 */
public class ActivityCoachTypeSelectViewModule extends BaseViewModule<CoachTypeSelectActivity, ActivityCoachTypeSelectBinding> implements View.OnClickListener {

    public ActivityCoachTypeSelectViewModule(CoachTypeSelectActivity activity, ActivityCoachTypeSelectBinding binding) {
        super(activity, binding);
    }

    @Override
    public void init() {
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.titleBar.toolbarRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns without action whenever ClickUtils.a() is true.
        if (ClickUtils.a()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_right:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            // Both image views open /module/coach/start and differ only in key_coach_type, 3 here
            // and 4 for iv_spec.
            case R.id.iv_normal:
                ARouter.getInstance().build("/module/coach/start")
                        .withInt("key_coach_type", 3)
                        .navigation();
                break;
            case R.id.iv_spec:
                ARouter.getInstance().build("/module/coach/start")
                        .withInt("key_coach_type", 4)
                        .navigation();
                break;
        }
    }
}
