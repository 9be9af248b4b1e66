/*
 * Shows the gym detail screen by pairing the activity_gym_detail layout with an
 * ActivityGymDetailViewModule, which is initialised once the base onCreate has run and the status
 * bar is white.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityGymDetailBinding;
import com.telmelin.databinding.ActivityGymDetailViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/gym/detail")
public class GymDetailActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because getLayoutId returns activity_gym_detail, which generates
        // ActivityGymDetailBinding.
        return createGymDetailViewModule((ActivityGymDetailBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityGymDetailViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_detail;
    }

    /**
     * Protected so a subclass can return a different view module over the same binding.
     */
    protected ActivityGymDetailViewModule createGymDetailViewModule(ActivityGymDetailBinding binding) {
        return new ActivityGymDetailViewModule(this, binding);
    }

}
