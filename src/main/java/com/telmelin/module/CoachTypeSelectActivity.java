/*
 * Runs the coach type selection screen by inflating its layout and wrapping the binding in an
 * ActivityCoachTypeSelectViewModule. It then sets a fixed title and a white status bar and calls
 * init, so the choice handling belongs to the view module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachTypeSelectBinding;
import com.telmelin.databinding.ActivityCoachTypeSelectViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/type")
public class CoachTypeSelectActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityCoachTypeSelectBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_type_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("私教入驻");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachTypeSelectViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachTypeSelectViewModule createViewModule(ActivityCoachTypeSelectBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoachTypeSelectViewModule(this, binding);
    }
}
