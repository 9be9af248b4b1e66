/*
 * Hosts the image screen by binding activity_image to an ActivityImageViewModule that is
 * initialised right after the base onCreate and the white status bar.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityImageBinding;
import com.telmelin.databinding.ActivityImageViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/image")
public class ImageActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_image generates ActivityImageBinding.
        return createImageViewModule((ActivityImageBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityImageViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    /**
     * Protected so a subclass can return a different view module over the same binding.
     */
    protected ActivityImageViewModule createImageViewModule(ActivityImageBinding binding) {
        return new ActivityImageViewModule(this, binding);
    }

}
