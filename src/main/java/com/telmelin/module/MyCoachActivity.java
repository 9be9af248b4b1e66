/*
 * Shows the user's coach screen with a white status bar, handing everything else to
 * ActivityMyCoachViewModule, which is initialised in onCreate after the base setup.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityMyCoachBinding;
import com.telmelin.databinding.ActivityMyCoachViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/my/coach")
public class MyCoachActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coach;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast depends on getLayoutId returning activity_my_coach, whose generated binding
        // class is ActivityMyCoachBinding; changing one without the other fails at runtime.
        return createViewModule((ActivityMyCoachBinding) dataBinding);
    }

    protected ActivityMyCoachViewModule createViewModule(ActivityMyCoachBinding dataBinding) {
        // A subclass can override this to swap in another view module for the same binding.
        return new ActivityMyCoachViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityMyCoachViewModule) mViewModule).init();
    }
}
