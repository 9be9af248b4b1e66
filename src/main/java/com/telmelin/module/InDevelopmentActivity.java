/*
 * Hosts the in-development screen by binding activity_in_development to an
 * ActivityInDevelopmentViewModule and initialising it with a white status bar and an empty title.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityInDevelopmentBinding;
import com.telmelin.databinding.ActivityInDevelopmentViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/develop")
public class InDevelopmentActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_in_development generates ActivityInDevelopmentBinding.
        return createInDevelopmentViewModule((ActivityInDevelopmentBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // Blanks the title so only the layout's own content names the screen.
        setTitle("");
        ((ActivityInDevelopmentViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_development;
    }

    /**
     * Protected so a subclass can return a different view module over the same binding.
     */
    protected ActivityInDevelopmentViewModule createInDevelopmentViewModule( ActivityInDevelopmentBinding binding) {
        return new ActivityInDevelopmentViewModule(this, binding);
    }

}
