/*
 * Video screen whose ActivityVideoViewModule holds web state that must survive recreation. A fresh
 * start calls init, while a recreated instance skips it and gets its state back through
 * onRestoreInstanceState. Both save overloads write the state via saveWebState, and Back is handed
 * to the module's handleBack.
 */
package com.telmelin.module;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityVideoBinding;
import com.telmelin.databinding.ActivityVideoViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;

@Route(path = "/module/video")
public class VideoActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createVideoViewModule((ActivityVideoBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(ResourcesUtils.getColor(this, R.color.white));
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.color_333333));
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // init runs only when there is no saved state. A recreated activity instead gets
        // restoreWebState from onRestoreInstanceState, which Android calls after onStart.
        if (null == savedInstanceState) ((ActivityVideoViewModule) mViewModule).init();
    }

    /**
     * Both save overloads write into outState, so the web state is stored whichever one the
     * framework calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        ((ActivityVideoViewModule) mViewModule).saveWebState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ActivityVideoViewModule) mViewModule).saveWebState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ((ActivityVideoViewModule) mViewModule).restoreWebState(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    protected ActivityVideoViewModule createVideoViewModule(final ActivityVideoBinding binding) {
        return new ActivityVideoViewModule(this, binding);
    }

    /**
     * The back press goes to handleBack with no call to super, so whether the screen closes is
     * left to the module.
     */
    @Override
    public void onBackPressed() {
        ((ActivityVideoViewModule) mViewModule).handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This reads the requested orientation, not newConfig, and shows a toast only for fixed
        // landscape or portrait requests; other values show nothing. super is still called
        // afterwards.
        switch (getRequestedOrientation()) {                //获取屏幕朝向
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: //横屏
                Toasty.center(mContext, "当前屏幕朝向为： 横屏").show();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: //竖屏
                Toasty.center(mContext, "当前屏幕朝向为： 竖屏").show();
                break;
        }
        super.onConfigurationChanged(newConfig);
    }
}
