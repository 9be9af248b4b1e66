/*
 * Verification-code screen on activity_verification_code. It builds an
 * ActivityVerificationCodeViewModule, sets a white status bar, clears the title and initialises
 * the module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityVerificationCodeBinding;
import com.telmelin.databinding.ActivityVerificationCodeViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/verification/code")
public class VerificationCodeActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // Valid only while getLayoutId returns activity_verification_code, since another layout
        // makes this cast throw ClassCastException.
        return createVerificationCodeViewModule((ActivityVerificationCodeBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // The title is cleared to an empty string. init follows and requires mViewModule to be
        // already set by super.onCreate.
        setTitle("");
        ((ActivityVerificationCodeViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    /**
     * Protected factory, so a subclass can substitute its own module.
     */
    protected ActivityVerificationCodeViewModule createVerificationCodeViewModule(final ActivityVerificationCodeBinding binding) {
        return new ActivityVerificationCodeViewModule(this, binding);
    }
}
