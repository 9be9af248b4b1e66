/*
 * Settings screen that inflates activity_setting and wraps the binding in an
 * ActivitySettingViewModule. It sets the title and a white status bar, then starts the module with
 * init.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivitySettingBinding;
import com.telmelin.databinding.ActivitySettingViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/setting")
public class SettingActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds only while getLayoutId returns activity_setting, since another layout
        // would throw ClassCastException.
        return createSettingViewModule((ActivitySettingBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // init runs last, after the title and status bar, and needs mViewModule to have been
        // assigned by super.onCreate.
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivitySettingViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    protected ActivitySettingViewModule createSettingViewModule(final ActivitySettingBinding binding) {
        return new ActivitySettingViewModule(this, binding);
    }
}
