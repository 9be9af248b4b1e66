/*
 * Runs a filter-selection screen by inflating its layout and wrapping the binding in an
 * ActivityCoachPrivateSelectViewModule. It then colours the status bar white, sets a fixed title
 * and calls init, so the filtering logic lives in the view module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachPrivateSelectBinding;
import com.telmelin.databinding.ActivityCoachPrivateSelectViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/private_select")
public class CoachPrivateSelectActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityCoachPrivateSelectBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_private_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("筛选");
        ((ActivityCoachPrivateSelectViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachPrivateSelectViewModule createViewModule(ActivityCoachPrivateSelectBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoachPrivateSelectViewModule(this, binding);
    }

}
