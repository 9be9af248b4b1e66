/*
 * Runs the private-coach detail screen by inflating its layout, binding an
 * ActivityCoachPrivateDetailViewModule, colouring the status bar white and calling init. The
 * activity is subscribed to the EventBus from onCreate until onDestroy. Its handler's switch lists
 * no tags, so messages it receives cause no action.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachPrivateDetailBinding;
import com.telmelin.databinding.ActivityCoachPrivateDetailViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/coach/private_detail")
public class CoachPrivateDetailActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId.
        return createViewModule((ActivityCoachPrivateDetailBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_private_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must stay paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachPrivateDetailViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachPrivateDetailViewModule createViewModule(ActivityCoachPrivateDetailBinding binding) {
        return new ActivityCoachPrivateDetailViewModule(this, binding);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // A null tag still throws NullPointerException here, even though no case follows.
        switch (event.getMessageTag()) {

        }
    }
}
