/*
 * Runs the member reviews screen with a fixed title and a white status bar. It listens on the
 * EventBus from onCreate to onDestroy and reacts to one tag only. For key_pick_image it opens the
 * tapped ImageInfo through the ActivityCommentsViewModule, and it ignores every other tag.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCommentsBinding;
import com.telmelin.databinding.ActivityCommentsViewModule;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/comment/list")
public class CommentsActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId.
        return createViewModule((ActivityCommentsBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must stay paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("会员评价");
        ((ActivityCommentsViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Switching on a null tag throws NullPointerException, and a body that is not an ImageInfo
        // makes the cast below fail.
        switch (event.getMessageTag()) {
            case "key_pick_image":
                ((ActivityCommentsViewModule) mViewModule).openImage((ImageInfo) event.getMessageBody());
                break;
        }
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCommentsViewModule createViewModule(ActivityCommentsBinding binding) {
        return new ActivityCommentsViewModule(this, binding);
    }

}
