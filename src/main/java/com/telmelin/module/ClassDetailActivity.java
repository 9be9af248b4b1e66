/*
 * Shows the course-detail screen. The base activity inflates activity_class_detail, and
 * bindingViewModule wraps the binding in an ActivityClassDetailViewModule. onCreate sets the title
 * and a white status bar, then calls init on it. The cast on mViewModule in onCreate depends on
 * that factory returning this type.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityClassDetailBinding;
import com.telmelin.databinding.ActivityClassDetailViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 课程详情
 */
@Route(path = "/module/class/detail")
public class ClassDetailActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast only holds while getLayoutId returns activity_class_detail, whose generated
        // binding class this is.
        return createClassDetailViewModule((ActivityClassDetailBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程详情");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityClassDetailViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    protected ActivityClassDetailViewModule createClassDetailViewModule(ActivityClassDetailBinding bindingDetailBinding) {
        return new ActivityClassDetailViewModule(this, bindingDetailBinding);
    }
}
