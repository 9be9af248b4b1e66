/*
 * Shows a notifications screen with a white status bar and the title "消息通知", leaving all list
 * content to ActivityMessageViewModule, which is initialised last in onCreate.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityMessageBinding;
import com.telmelin.databinding.ActivityMessageViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/message")
public class MessageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast holds because getLayoutId returns activity_message, whose generated binding
        // class is ActivityMessageBinding; the two must be changed together.
        return createViewModule((ActivityMessageBinding) dataBinding);
    }

    protected ActivityMessageViewModule createViewModule(ActivityMessageBinding dataBinding) {
        // Kept as a separate protected method so a subclass can supply a different view module for
        // the same binding.
        return new ActivityMessageViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("消息通知");
        ((ActivityMessageViewModule) mViewModule).init();
    }
}
