/*
 * Runs the store-entry screen, where the list of stores is held by the ActivityEnterGymViewModule.
 * Deletions arrive as EventBus messages that carry a list position. Store choices come back
 * through onActivityResult as a string, and both paths forward only to the view module. The bus
 * subscription lasts from onCreate to onDestroy.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityEnterGymBinding;
import com.telmelin.databinding.ActivityEnterGymViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/enter/gym")
public class EnterGymActivity extends BaseActivity {
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId.
        return createViewModule((ActivityEnterGymBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_gym;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must stay paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        setTitle("入驻门店");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityEnterGymViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityEnterGymViewModule createViewModule(ActivityEnterGymBinding binding) {
        return new ActivityEnterGymViewModule(this, binding);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // A null tag throws NullPointerException, and tags other than key_store_delete are
        // ignored.
        switch (event.getMessageTag()) {
            case "key_store_delete":
                // The body is unboxed from Integer, so a null body throws NullPointerException and
                // a non-Integer body throws ClassCastException.
                int position = (int) event.getMessageBody();
                ((ActivityEnterGymViewModule) mViewModule).removeGym(position);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 32 is handled. The key_store_info string, which is null
        // if absent, is passed to enterGyms as it is.
        if (resultCode == RESULT_OK) {
            if (32 == requestCode) {
                String info = data.getStringExtra("key_store_info");
                ((ActivityEnterGymViewModule) mViewModule).enterGyms(info);
            }
        }
    }
}
