/*
 * Edits a course for publishing. The ActivityClassInfoViewModule over activity_class_info is
 * initialized after the base setup, and two inputs drive it afterwards. Event-bus messages,
 * delivered on the main thread, request an image source, preview an image or remove one, depending
 * on their tag. Activity results with RESULT_OK and code 35 restore gym ids from the
 * key_store_info extra, and code 255 triggers uploadImage. The bus registration made in onCreate
 * is released in onDestroy.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityClassInfoBinding;
import com.telmelin.databinding.ActivityClassInfoViewModule;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程信息
 */
@Route(path = "/module/class/info")
public class ClassInfoActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createClassInfoViewModule((ActivityClassInfoBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setTitle("课程发布");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityClassInfoViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    protected ActivityClassInfoViewModule createClassInfoViewModule(ActivityClassInfoBinding bindingInfoBinding) {
        return new ActivityClassInfoViewModule(this, bindingInfoBinding);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriberEvent(EventBusMessage aEvent) {
        // A null tag makes this String switch throw; unknown tags are ignored. Each case casts the
        // body to the type its handler expects, String or ImageInfo.
        switch (aEvent.getMessageTag()) {
            case "key_add_image":
                ((ActivityClassInfoViewModule) mViewModule).requestImageSource((String) aEvent.getMessageBody());
                break;
            case "key_pick_image":
                ((ActivityClassInfoViewModule) mViewModule).previewImage((ImageInfo) aEvent.getMessageBody());
                break;
            case "key_image_delete":
                ((ActivityClassInfoViewModule) mViewModule).removeImage((ImageInfo) aEvent.getMessageBody());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            // The gym ids come back as one string extra on the returned intent.
            if (35 == requestCode) {
                ((ActivityClassInfoViewModule) mViewModule).restoreGymIds(data.getStringExtra("key_store_info"));
            }
            // The codes differ, so at most one branch runs. uploadImage takes no data, so whatever
            // it uploads must already be held by the view module.
            if (PictureUtils.REQUEST_CAMERA == requestCode) {
                ((ActivityClassInfoViewModule) mViewModule).uploadImage();
            }
        }
    }
}
