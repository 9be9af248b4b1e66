/*
 * Hosts the phone-binding screen. activity_binding_phone is bound to an
 * ActivityBindingPhoneViewModule. After the base setup, onCreate paints the status bar white,
 * blanks the title and calls init on that view module. mViewModule is cast back to the type the
 * factory creates, so changing one requires changing the other.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityBindingPhoneBinding;
import com.telmelin.databinding.ActivityBindingPhoneViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 绑定手机号
 */
@Route(path = "/module/start/binding")
public class BindingPhoneActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createBindingPhoneViewModule((ActivityBindingPhoneBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // Sets an empty string so the toolbar shows no title text instead of any default label.
        setTitle("");
        ((ActivityBindingPhoneViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    protected ActivityBindingPhoneViewModule createBindingPhoneViewModule(ActivityBindingPhoneBinding bindingPhoneBinding) {
        return new ActivityBindingPhoneViewModule(this, bindingPhoneBinding);
    }
}
