/*
 * Sets up the QR scan screen's controls. The flash button toggles the camera light and swaps its
 * icon, the viewfinder is told to draw no text, and the included title bar gets a transparent
 * background. showToast lets other code show a centered message through the module's context.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.camera.CameraManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.module.QRScanActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.common.EventHelper;

import java.util.concurrent.TimeUnit;

public class ActivityQRScanViewModule extends BaseViewModule<QRScanActivity, ActivityQrscanBinding> {

    /**
     * Mirrors the light state. It starts false, so the first press turns the light on.
     */
    private boolean lightOn = false;

    public ActivityQRScanViewModule(QRScanActivity presenter, ActivityQrscanBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        // Clicks on flashButton pass through RxView.clicks and the throttleFirst stage with 500 ms before they
        // reach the consumer.
        RxView.clicks(mViewDataBinding.flashButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new EventHelper.ClickConsumer<Object>() {
                    @Override
                    public void onClick(Object o) {
                        // The flag, the camera light and the icon change together, so the icon
                        // always matches lightOn after each press.
                        if (lightOn) {
                            lightOn = false;
                            CameraManager.get().turnLightOff();
                            mViewDataBinding.flashButton.setBackgroundResource(R.drawable.icon_lightclose);
                        } else {
                            lightOn = true;
                            CameraManager.get().turnLightOn();
                            mViewDataBinding.flashButton.setBackgroundResource(R.drawable.icon_lighton);
                        }
                    }
                });
        mViewDataBinding.viewfinderView.setDrawText(false);
        mViewDataBinding.titleBar.getRoot().setBackgroundResource(R.color.float_transparent);
    }


    public void showToast(String msg) {
        Toasty.center(mContext, msg).show();
    }

}
