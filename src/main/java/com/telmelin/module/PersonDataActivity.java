/*
 * Shows the user's personal data screen with the title "个人资料" and a white status bar, handing all
 * editing and display to ActivityPersonDataViewModule, which is initialised in onCreate after the
 * base setup.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityPersonDataBinding;
import com.telmelin.databinding.ActivityPersonDataViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/person/data")
public class PersonDataActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast holds only while getLayoutId returns activity_person_data, whose generated
        // binding is ActivityPersonDataBinding.
        return createViewModule((ActivityPersonDataBinding) dataBinding);
    }

    protected ActivityPersonDataViewModule createViewModule(ActivityPersonDataBinding dataBinding) {
        // Protected so a subclass can provide another view module for the same binding.
        return new ActivityPersonDataViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityPersonDataViewModule) mViewModule).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera's photo exists only once it returns with an OK result.
        if (PictureUtils.REQUEST_CAMERA == requestCode && resultCode == RESULT_OK) {
            ((ActivityPersonDataViewModule) mViewModule).onCameraResult();
        }
    }
}
