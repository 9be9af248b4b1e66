/*
 * Records a workout entry. Once init has loaded the stored user info and injected
 * bodybuildingService, a press on btnStart sends the current time, gymId and the user's nickname
 * to addRecord. The activity finishes when that request succeeds. gymId is read from the bundle in
 * onBundle under key_gym_id and is 0 until then.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.BodybuildingService;
import com.telmelin.module.EntryActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.PreferenceHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivityEntryViewModule extends BaseViewModule<EntryActivity, ActivityEntryBinding> {
    @Autowired
    BodybuildingService bodybuildingService;
    private UserInfo userInfo;
    /**
     * Defaults to 0 and is set only by onBundle.
     */
    private long gymId;

    public ActivityEntryViewModule(EntryActivity presenter, ActivityEntryBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    @SuppressLint("CheckResult")
    public void init() {
        userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        // Injection must happen before a click can reach bodybuildingService.
        ARouter.getInstance().inject(this);
        RxView.clicks(mViewDataBinding.btnStart)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        // The time is taken at the moment of the click, not at init.
                        String time = DateUtils.getCurrentTime();
                        bodybuildingService.addRecord(time, gymId, userInfo.getNickname(), new ResultCallback<ResponseResult>(mContext) {
                            @Override
                            public void onRequestSuccess() {
                                // The screen closes only after the record request reports success.
                                mPresenter.finish();
                            }
                        });
                    }
                });
    }

    @Override
    public void onBundle(Bundle data) {
        // Bundle.getLong returns 0 when key_gym_id is absent.
        gymId = data.getLong("key_gym_id");
    }
}
