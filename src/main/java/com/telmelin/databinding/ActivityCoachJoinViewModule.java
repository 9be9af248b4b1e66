/*
 * Drives the coach-join choice screen. init gives the three choice buttons their backgrounds and
 * sends their clicks, along with clicks on the title bar's right button, to onClick. onClick picks
 * a route by the id of the clicked view. Each choice passes an int under key_coach_type, the same
 * key that ActivityCoachJoinStartViewModule.onBundle reads. Choices 0 and 2 open the start route,
 * and choice 1 opens a separate type route. The class holds no state of its own.
 */
package com.telmelin.databinding;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.module.CoachJoinActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;

public class ActivityCoachJoinViewModule extends BaseViewModule<CoachJoinActivity, ActivityCoachJoinBinding> implements View.OnClickListener {

    public ActivityCoachJoinViewModule(CoachJoinActivity view, ActivityCoachJoinBinding viewDataBinding) {
        super(view, viewDataBinding);
    }

    @Override
    public void init() {
        mViewDataBinding.titleBar.toolbarRightImage.setImageResource(R.drawable.store_share);
        // A single listener serves all three buttons, and the binding applies it on its next pass.
        // The title bar button is set directly.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.titleBar.toolbarRight.setOnClickListener(this);
        mViewDataBinding.btnTeamCoach.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        mViewDataBinding.btnSelfCoach.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        mViewDataBinding.btnTrainCoach.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) return;
        // Views with any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_team_coach:
                // 团操教练
                ARouter.getInstance().build("/module/coach/start")
                        .withInt("key_coach_type", 0)
                        .navigation();
                break;
            case R.id.btn_self_coach:
                // 私人教练
                ARouter.getInstance().build("/module/coach/type")
                        .withInt("key_coach_type", 1)
                        .navigation();
                break;
            case R.id.btn_train_coach:
                // 精品团课教练
                ARouter.getInstance().build("/module/coach/start")
                        .withInt("key_coach_type", 2)
                        .navigation();
                break;
            // Opens the same develop route as the start screen's title bar button.
            case R.id.toolbar_right:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
        }
    }
}
