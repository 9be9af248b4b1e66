/*
 * Sets up the apply-record screen. init injects the coach service through ARouter, binds a
 * CoachApplyRecordAdapter and this click listener into ActivityApplyRecordBinding, styles the
 * reapply button and registers refresh and load-more callbacks. A click on the reapply button
 * opens the coach info route with a reapply flag.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.R;
import com.telmelin.adapter.CoachApplyRecordAdapter;
import com.telmelin.model.service.CoachService;
import com.telmelin.module.ApplyRecordActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;

public class ActivityApplyRecordViewModule extends BaseViewModule<ApplyRecordActivity, ActivityApplyRecordBinding>
        implements View.OnClickListener {

    /**
     * ARouter.getInstance().inject(this) in init fills this from the "/api/coach" route, so it
     * stays null until init has run.
     */
    @Autowired
    CoachService coachService;

    private CoachApplyRecordAdapter adapter;

    public ActivityApplyRecordViewModule(ApplyRecordActivity activity, ActivityApplyRecordBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        // The adapter starts with null data and gets the owning activity as its presenter.
        adapter = new CoachApplyRecordAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.reapplyButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        // Both callbacks act only on the layout they are handed, each passing 500.
        mViewDataBinding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.c(500);
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.b(500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // If ClickUtils.a() returns true, the click is dropped before any routing.
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            // btn_reapply is the only handled id, so clicks from any other view fall through the
            // switch and do nothing.
            case R.id.btn_reapply: //重新申请
                ARouter.getInstance().build("/module/coach/info")
                        .withBoolean("key_reapply", true)
                        .navigation();
                break;
        }
    }
}
