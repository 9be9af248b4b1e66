/*
 * Shows the course list for publishing. activity_class_list is bound to an
 * ActivityClassListViewModule. onCreate sets the same title as the course-info screen and a white
 * status bar, then calls init. mViewModule is cast back to the type the factory creates, so both
 * must change together.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityClassListBinding;
import com.telmelin.databinding.ActivityClassListViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 课程列表
 */
@Route(path = "/module/class/list")
public class ClassListActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast relies on getLayoutId returning activity_class_list.
        return createClassListViewModule((ActivityClassListBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程发布");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityClassListViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_list;
    }

    protected ActivityClassListViewModule createClassListViewModule(ActivityClassListBinding classListBinding) {
        return new ActivityClassListViewModule(this, classListBinding);
    }
}
