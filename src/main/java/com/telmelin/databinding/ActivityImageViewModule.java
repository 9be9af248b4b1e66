/*
 * Fills the image screen from the launching Bundle. It sets the title and hands the ImageInfo URL
 * to ActivityImageBinding, which loads the picture on its next rebind. When the "key_boolean" flag
 * is true, it also turns the title bar's right button into a delete action that closes the screen
 * and posts the image on the event bus.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.module.ImageActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivityImageViewModule extends BaseViewModule<ImageActivity, ActivityImageBinding> {
    private ImageInfo imageInfo;

    public ActivityImageViewModule(ImageActivity mPresenter, ActivityImageBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {

    }

    @Override
    public void onBundle(Bundle bundle) {
        // The delete button is set up only when this flag is true. Otherwise the title bar keeps
        // its default right image and no click handler is added here.
        boolean isSelect = bundle.getBoolean("key_boolean");
        if(isSelect){
            mViewDataBinding.titleBar.toolbarRightImage.setImageResource(R.drawable.icon_delete);
            ViewGroup.LayoutParams layoutParams = mViewDataBinding.titleBar.toolbarRightImage.getLayoutParams();
            layoutParams.width = DensityUtil.a(mContext, 40.0F);
            layoutParams.height = DensityUtil.a(mContext, 40.0F);
            RxView.clicks(mViewDataBinding.titleBar.toolbarRight)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // imageInfo is read when the click happens, so it is the value
                            // assigned further down in this method, not the value it held when the
                            // handler was built.
                            mPresenter.finish();
                            EventBusHelper.post(EventBusMessage.assembleMessage("key_image_delete",imageInfo));
                        }
                    });
        }
        String title = bundle.getString("key_title");
        mPresenter.setTitle(title);
        imageInfo = (ImageInfo)bundle.getSerializable("key_dto");
        // setImageUrl marks the binding dirty and requests a rebind, so the photo actually loads
        // in ActivityImageBinding.executeBindings.
        mViewDataBinding.setImageUrl(imageInfo.getUrl());

    }


}
