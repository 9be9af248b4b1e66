/*
 * Submission screen on activity_submit that initialises an ActivitySubmitViewModule. It overrides
 * Back so that navigation goes through ActivityStackManager toward MainActivity rather than only
 * closing this page.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivitySubmitBinding;
import com.telmelin.databinding.ActivitySubmitViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/submit")
public class SubmitActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createSubmitViewModule((ActivitySubmitBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提交");
        // init runs after the title and status bar, so mViewModule must already be set by
        // super.onCreate.
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivitySubmitViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }

    protected ActivitySubmitViewModule createSubmitViewModule(final ActivitySubmitBinding binding) {
        return new ActivitySubmitViewModule(this, binding);
    }

    /**
     * super.onBackPressed is never called, so the default finish does not happen. The back press
     * goes to finishToActivity with MainActivity as the target instead.
     */
    @Override
    public void onBackPressed() {
        ActivityStackManager.getInstance().finishToActivity(MainActivity.class, true);
    }
}
