/*
 * Runs the coach sign-up screen by inflating the coach-join layout and wrapping its binding in an
 * ActivityCoachJoinViewModule. It then sets a fixed title and a white status bar and calls init,
 * which leaves the rest of the screen's behaviour to the view module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachJoinBinding;
import com.telmelin.databinding.ActivityCoachJoinViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/join")
public class CoachJoinActivity extends BaseActivity {
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // binding type throws ClassCastException.
        return createViewModule((ActivityCoachJoinBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("教练入驻");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachJoinViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachJoinViewModule createViewModule(ActivityCoachJoinBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoachJoinViewModule(this, binding);
    }

}
