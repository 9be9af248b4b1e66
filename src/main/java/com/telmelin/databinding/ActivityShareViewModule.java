/*
 * Sets up the share screen. onBundle stores the content string and falls back to a fixed default
 * when it is empty. init styles the share button and renders that content as a QR code into the
 * binding's image. init reads content, so onBundle has to run first.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.google.zxing.WriterException;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.module.ShareActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.zxing.util.QrCodeUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivityShareViewModule extends BaseViewModule<ShareActivity, ActivityShareBinding> {

    private String content;

    public ActivityShareViewModule(ShareActivity target, ActivityShareBinding binding) {
        super(target, binding);
    }


    @Override
    @SuppressLint("CheckResult")
    public void init() {

        // Gives the share button a white, rounded background from the shared shape builder.
        mViewDataBinding.shareButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .color(Color.WHITE)
                .cornerRadius((float) DensityUtil.a(mContext, 20.5f))
                .build());

        try {
            // A WriterException here is only logged, which leaves the QR image empty.
            Bitmap mBitmap = QrCodeUtil.createQrCode(content, DensityUtil.a(mContext, 110.0f));
            mViewDataBinding.qrCodeImage.setImageBitmap(mBitmap);
        } catch (WriterException e) {
            Logger.d(e);
        }

        RxView.clicks(mViewDataBinding.shareButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    @Override
    public void onBundle(Bundle bundle) {
        content = bundle.getString("key_content");
        // An empty value is replaced with a fixed default before init encodes it.
        if(StringUtils.isEmpty(content)){
            content = "http://share.example";
        }
    }
}
