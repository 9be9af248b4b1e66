/*
 * Shows the apply-record screen. The base activity inflates the layout from getLayoutId, and
 * bindingViewModule wraps the binding in an ActivityApplyRecordViewModule. onCreate then sets the
 * title and a white status bar and calls init on that view module. onCreate casts mViewModule to
 * the type the factory builds, so the two must change together.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityApplyRecordBinding;
import com.telmelin.databinding.ActivityApplyRecordViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 申请记录
 */
@Route(path = "/module/apply/record")
public class ApplyRecordActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast only holds while getLayoutId returns activity_apply_record, whose generated
        // binding class this is.
        return createApplyRecordViewModule((ActivityApplyRecordBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请记录");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityApplyRecordViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    protected ActivityApplyRecordViewModule createApplyRecordViewModule(ActivityApplyRecordBinding applyRecordBinding) {
        return new ActivityApplyRecordViewModule(this, applyRecordBinding);
    }


}
