/*
 * Hosts the login screen by binding activity_login to an ActivityLoginViewModule. Each time it
 * resumes it passes its own class to ActivityStackManager.finishOtherActivity. It listens on
 * EventBus from onStart until onDestroy and forwards wechat_user_info messages to the view module.
 * A back-key press is turned into exit() instead of the default back handling.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityLoginBinding;
import com.telmelin.databinding.ActivityLoginViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.third.wechat.entity.WXUserInfo;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/login")
public class LoginActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_login generates ActivityLoginBinding.
        return createLoginViewModule((ActivityLoginBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    protected ActivityLoginViewModule createLoginViewModule(ActivityLoginBinding binding) {
        return new ActivityLoginViewModule(this, binding);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityLoginViewModule) mViewModule).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and always with this class as the argument.
        ActivityStackManager.getInstance().finishOtherActivity(getClass());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so messages are still
        // delivered while the screen is stopped.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no message is handled during the base teardown.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Only wechat_user_info is acted on; every other tag is ignored.
        switch (event.getMessageTag()) {
            case "wechat_user_info":
                // For this tag the body must be a WXUserInfo, otherwise the cast throws; it is
                // logged in full before being handed on.
                WXUserInfo wxUserInfo = (WXUserInfo) event.getMessageBody();
                Logger.i(wxUserInfo.toString());
                ((ActivityLoginViewModule) mViewModule).onWeChatUserInfo(wxUserInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed and turned into exit(); the matching ACTION_UP
        // and all other keys still go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
