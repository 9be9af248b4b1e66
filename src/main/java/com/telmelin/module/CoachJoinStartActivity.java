/*
 * Runs the first step of the coach sign-up flow by inflating the coach-join-start layout and
 * wrapping its binding in an ActivityCoachJoinStartViewModule. It then sets a fixed title and a
 * white status bar and calls init, so all behaviour beyond setup lives in the view module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachJoinStartBinding;
import com.telmelin.databinding.ActivityCoachJoinStartViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/start")
public class CoachJoinStartActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityCoachJoinStartBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_join_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("教练入驻");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachJoinStartViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachJoinStartViewModule createViewModule(ActivityCoachJoinStartBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoachJoinStartViewModule(this, binding);
    }
}
