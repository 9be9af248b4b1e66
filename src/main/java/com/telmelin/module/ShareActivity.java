/*
 * Screen titled "下载" (download), built on activity_share. It creates an ActivityShareViewModule
 * from the binding and calls init once the title and white status bar are set.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityShareBinding;
import com.telmelin.databinding.ActivityShareViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/share")
public class ShareActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast depends on getLayoutId returning activity_share.
        return createShareViewModule((ActivityShareBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载");
        // init comes after this, so mViewModule must be set by super.onCreate.
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityShareViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Protected and non-final, so a subclass can return a different module.
     */
    protected ActivityShareViewModule createShareViewModule(final ActivityShareBinding binding) {
        return new ActivityShareViewModule(this, binding);
    }
}
