/*
 * Account-and-security screen that hands WeChat user info arriving on the event bus to its
 * ActivitySafeViewModule. It subscribes from onCreate until onDestroy, so messages reach it only
 * while the activity is alive.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivitySafeBinding;
import com.telmelin.databinding.ActivitySafeViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.third.wechat.entity.WXUserInfo;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/safe")
public class SafeActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds only while getLayoutId returns activity_safe, since another layout's
        // binding would throw ClassCastException here.
        return createSafeViewModule((ActivitySafeBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that, the bus would keep this activity
        // reachable after it is destroyed.
        EventBusHelper.register(this);
        setTitle("账号与安全");
        // The view module is cast and initialised next, so mViewModule must already be set when
        // super.onCreate returns.
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivitySafeViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    protected ActivitySafeViewModule createSafeViewModule(final ActivitySafeBinding binding) {
        return new ActivitySafeViewModule(this, binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @SuppressWarnings("unchecked")
    @Subscribe
    @Override
    public void onSubscriberEvent(EventBusMessage messageEvent) {
        // A null tag throws NullPointerException in a String switch, and unknown tags are ignored.
        switch (messageEvent.getMessageTag()) {
            case "wechat_user_info":
                // The body must be a WXUserInfo or this cast throws, and a null body fails at
                // toString.
                WXUserInfo userInfo = (WXUserInfo) messageEvent.getMessageBody();
                Logger.i(userInfo.toString());
                ((ActivitySafeViewModule) mViewModule).bindWechat(userInfo);
                break;
            default:
                break;
        }
    }
}
