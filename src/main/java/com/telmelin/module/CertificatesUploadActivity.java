/*
 * Hosts the certificate-upload screen around an ActivityCertificatesUploadViewModule bound to
 * activity_certificates_upload. A result with request code 784 and a non-null intent delivers a
 * file path under key_path, and that path is passed to uploadImage whatever the result code is.
 * Back presses go entirely to the view module's returnResult.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCertificatesUploadBinding;
import com.telmelin.databinding.ActivityCertificatesUploadViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/certificate/upload")
public class CertificatesUploadActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createCertificatesUploadViewModule((ActivityCertificatesUploadBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCertificatesUploadViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificates_upload;
    }

    protected ActivityCertificatesUploadViewModule createCertificatesUploadViewModule(ActivityCertificatesUploadBinding bindingCertificatesUploadBinding) {
        return new ActivityCertificatesUploadViewModule(this, bindingCertificatesUploadBinding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only guards are the request code and a non-null intent. A result without an intent
        // is skipped, but the key_path extra itself can still be null.
        if (784 == requestCode && data != null) {
            ((ActivityCertificatesUploadViewModule) mViewModule).uploadImage(data.getStringExtra("key_path"));
        }
    }

    /**
     * super.onBackPressed is not called, so the activity closes only if returnResult closes it.
     */
    @Override
    public void onBackPressed() {
        ((ActivityCertificatesUploadViewModule) mViewModule).returnResult();
    }
}
