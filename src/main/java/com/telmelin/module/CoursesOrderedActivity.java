/*
 * Runs the ordered-courses screen under a coloured header. After super.onCreate it sets the
 * toolbar to color_3296fa, the title text to white and a white back arrow. It then calls
 * StatusBarUtil.a with that same colour and 0, and finally calls init on the
 * ActivityCoursesOrderedViewModule. Unlike the other screens here, it has no @Route annotation.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoursesOrderedBinding;
import com.telmelin.databinding.ActivityCoursesOrderedViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

public class CoursesOrderedActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityCoursesOrderedBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courses_ordered;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(ResourcesUtils.getColor(this, R.color.color_3296fa));
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.white));
        setNavigationIcon(R.drawable.icon_arrow_back_white);
        StatusBarUtil.a(this, ResourcesUtils.getColor(this, R.color.color_3296fa), 0);
        ((ActivityCoursesOrderedViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoursesOrderedViewModule createViewModule(ActivityCoursesOrderedBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityCoursesOrderedViewModule(this, binding);
    }
}
