/*
 * Shows the professional-certificate screen. An ActivityCertificateViewModule over the
 * activity_certificate binding is initialized after the base setup, and the activity relays
 * event-bus messages to it. A message tagged key_pick_image carries an ImageInfo that is handed to
 * showImage; other tags are ignored. The bus subscription lasts from onCreate to onDestroy.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCertificateBinding;
import com.telmelin.databinding.ActivityCertificateViewModule;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 专业证书
 */
@Route(path = "/module/certificate")
public class CertificateActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createCertificateViewModule((ActivityCertificateBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("专业证书");
        ((ActivityCertificateViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    protected ActivityCertificateViewModule createCertificateViewModule(ActivityCertificateBinding bindingCertificateBinding) {
        return new ActivityCertificateViewModule(this, bindingCertificateBinding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding and calling this
        // activity once it is destroyed.
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage aEvent) {
        // A null tag makes this String switch throw NullPointerException; any unmatched tag falls
        // to default and is ignored.
        switch (aEvent.getMessageTag()) {
            // The body is cast to ImageInfo, so any sender using this tag must post that type.
            case "key_pick_image":
                ((ActivityCertificateViewModule) mViewModule).showImage((ImageInfo) aEvent.getMessageBody());
                break;
            default:
                break;
        }
    }
}
