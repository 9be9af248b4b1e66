/*
 * Runs the comment-writing screen, where the user can attach images. Image add, preview and delete
 * taps reach it as EventBus messages and are routed by tag to the ActivityCommentViewModule. The
 * add tap goes through a permission check before a picker sheet appears. Coming back from request
 * code 255 starts the photo upload, and the bus subscription runs from onCreate to onDestroy.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCommentBinding;
import com.telmelin.databinding.ActivityCommentViewModule;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/comment/submit")
public class CommentActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId.
        return createViewModule((ActivityCommentBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must stay paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCommentViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Only key_add_image ignores the body; the other two tags cast it to ImageInfo, so a body
        // of another type throws ClassCastException. A null tag throws NullPointerException, and
        // unlisted tags are ignored.
        switch (event.getMessageTag()) {
            case "key_add_image":
                ((ActivityCommentViewModule) mViewModule).checkPermissionsAndShowSheet();
                break;
            case "key_pick_image":
                ((ActivityCommentViewModule) mViewModule).openImage((ImageInfo) event.getMessageBody());
                break;
            case "key_image_delete":
                ((ActivityCommentViewModule) mViewModule).removeImage((ImageInfo) event.getMessageBody());
                break;
        }
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCommentViewModule createViewModule(ActivityCommentBinding binding) {
        return new ActivityCommentViewModule(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload starts for request code 255 only when the result code is OK, and data is never
        // read.
        if (PictureUtils.REQUEST_CAMERA == requestCode && resultCode == RESULT_OK) {
            ((ActivityCommentViewModule) mViewModule).uploadPhoto();
        }
    }
}
