/*
 * Runs the coach order detail screen by inflating its layout, wrapping the binding in an
 * ActivityCoachOrderDetailViewModule, colouring the status bar white and calling init. Unlike the
 * sign-up screens, it sets no title here, so any title comes from the base class or the view
 * module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachOrderDetailBinding;
import com.telmelin.databinding.ActivityCoachOrderDetailViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/order_detail")
public class CoachOrderDetailActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityCoachOrderDetailBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachOrderDetailViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachOrderDetailViewModule createViewModule(ActivityCoachOrderDetailBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoachOrderDetailViewModule(this, binding);
    }
}
