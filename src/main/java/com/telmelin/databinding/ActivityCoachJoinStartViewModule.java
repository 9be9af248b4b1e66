/*
 * Drives the coach-join start screen. init sets the title bar icon and the next button's
 * background, and routes clicks on both to this object. onBundle reads the coach type and chooses
 * the welcome text. onClick opens either the develop route or the coach info route, and passes the
 * stored type to the latter. coachType is the only state, and it stays 0 until onBundle stores a
 * value.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.module.CoachJoinStartActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;

public class ActivityCoachJoinStartViewModule extends BaseViewModule<CoachJoinStartActivity, ActivityCoachJoinStartBinding> implements View.OnClickListener {

    private int coachType = 0;

    public ActivityCoachJoinStartViewModule(CoachJoinStartActivity view, ActivityCoachJoinStartBinding viewDataBinding) {
        super(view, viewDataBinding);
    }

    @Override
    public void init() {
        mViewDataBinding.titleBar.toolbarRightImage.setImageResource(R.drawable.store_share);
        // The binding attaches this listener to btnNext only on its next executeBindings pass. The
        // title bar's right button is wired directly on the next line.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.titleBar.toolbarRight.setOnClickListener(this);
        mViewDataBinding.btnNext.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
    }

    @Override
    public void onBundle(Bundle bundle) {
        // A missing key gives 0, which is the same as the first case. A value outside 0 to 2 is
        // still stored, but the text is left as it was.
        coachType = bundle.getInt("key_coach_type");
        switch (coachType) {
            case 0:
                mViewDataBinding.tvContent.setText("欢迎入驻示例团操");
                break;
            case 1:
                mViewDataBinding.tvContent.setText("欢迎入驻示例私教");
                break;
            case 2:
                mViewDataBinding.tvContent.setText("欢迎入驻示例精品团课");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            case R.id.toolbar_right:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.btn_next:
                // Forwards whatever coachType holds, so a click that comes before onBundle sends
                // 0.
                ARouter.getInstance().build("/module/coach/info")
                        .withInt("key_coach_type", coachType)
                        .navigation();
                break;
        }
    }
}
