/*
 * Shows the fitness-record screen by pairing the activity_bodybuilding_record binding with an
 * ActivityBodybuildingRecordViewModule and initializing it once the base activity has set up its
 * views. Unlike the sibling screens, colors are read with this rather than mContext. The title
 * text color is also set explicitly before the title.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityBodybuildingRecordBinding;
import com.telmelin.databinding.ActivityBodybuildingRecordViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 健身记录
 */
@Route(path = "/module/bodybuilding/record")
public class BodybuildingRecordActivity extends BaseActivity {
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast relies on getLayoutId returning activity_bodybuilding_record, whose generated
        // binding class this is.
        return createBodybuildingRecordViewModule((ActivityBodybuildingRecordBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.color_333333));
        setTitle("健身记录");
        setStatusBar(ResourcesUtils.getColor(this, R.color.white));
        ((ActivityBodybuildingRecordViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodybuilding_record;
    }

    protected ActivityBodybuildingRecordViewModule createBodybuildingRecordViewModule(ActivityBodybuildingRecordBinding bindingRecordBinding) {
        return new ActivityBodybuildingRecordViewModule(this, bindingRecordBinding);
    }

}
