/*
 * Screen for activity_sex_birth_day that creates an ActivitySexBirthDayViewModule. It initialises
 * the module after setting a white status bar and an empty title.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivitySexBirthDayBinding;
import com.telmelin.databinding.ActivitySexBirthDayViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/start/sex")
public class SexBirthDayActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // Works only because getLayoutId returns activity_sex_birth_day, since any other layout
        // breaks this cast.
        return createSexBirthDayViewModule((ActivitySexBirthDayBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // The title is cleared to an empty string. init follows and relies on mViewModule being
        // set by super.onCreate, since a null module would throw.
        setTitle("");
        ((ActivitySexBirthDayViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex_birth_day;
    }

    protected ActivitySexBirthDayViewModule createSexBirthDayViewModule(final ActivitySexBirthDayBinding binding) {
        return new ActivitySexBirthDayViewModule(this, binding);
    }
}
