/*
 * Runs the coach profile screen by inflating the coach-info layout, wrapping its binding in an
 * ActivityCoachInfoViewModule and passing all later work to that view module. Image add, preview
 * and delete taps and exercise selections arrive as EventBus messages and are routed by tag.
 * Results from other activities are routed by request code. The bus subscription lasts from
 * onCreate to onDestroy, so messages are handled only while the screen is alive.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachInfoBinding;
import com.telmelin.databinding.ActivityCoachInfoViewModule;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/coach/info")
public class CoachInfoActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; a binding of
        // another type would throw ClassCastException here.
        return createViewModule((ActivityCoachInfoBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // This registration must stay paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        ((ActivityCoachInfoViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Switching on a null tag throws NullPointerException, and unlisted tags are ignored. Each
        // case casts the body to the type its view module method takes, so senders must post a
        // String for key_add_image and key_exercise_select and an ImageInfo for the two image
        // tags.
        switch (event.getMessageTag()) {
            case "key_add_image":
                ((ActivityCoachInfoViewModule) mViewModule).pickImage((String) event.getMessageBody());
                break;
            case "key_pick_image":
                ((ActivityCoachInfoViewModule) mViewModule).previewImage((ImageInfo)event.getMessageBody());
                break;
            case "key_image_delete":
                ((ActivityCoachInfoViewModule) mViewModule).removeImage((ImageInfo)event.getMessageBody());
                break;
            case "key_exercise_select":
                ((ActivityCoachInfoViewModule) mViewModule).showEffects((String)event.getMessageBody());
                break;
        }
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachInfoViewModule createViewModule(ActivityCoachInfoBinding binding) {
        return new ActivityCoachInfoViewModule(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 255 starts an upload only when the result code is OK, and it never reads data.
        if (PictureUtils.REQUEST_CAMERA == requestCode && resultCode == RESULT_OK) {
            ((ActivityCoachInfoViewModule) mViewModule).uploadPhoto();
        }
        // For request code 784 a null intent is skipped. A missing key_boolean reads as false and
        // a missing key_path as null, and both values go straight to setIdPhoto.
        if (784 == requestCode) {
            if (data != null) {
                boolean isTakePhoto = data.getBooleanExtra("key_boolean", false);
                String key = data.getStringExtra("key_path");
                ((ActivityCoachInfoViewModule) mViewModule).setIdPhoto(isTakePhoto, key);
            }
        }
    }
}
