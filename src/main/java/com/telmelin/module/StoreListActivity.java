/*
 * Store picker screen titled "选择门店" (choose store) that routes event-bus messages to its
 * ActivityStoreListViewModule. A "key_store" message carries an Integer passed to clickStore, and
 * a "key_city" message an Integer passed to selectArea. The subscription lasts from onCreate to
 * onDestroy.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityStoreListBinding;
import com.telmelin.databinding.ActivityStoreListViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/module/store/list")
public class StoreListActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createStoreListViewModule((ActivityStoreListBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init, so events posted during or after initialisation are delivered.
        // onDestroy undoes the registration.
        EventBusHelper.register(this);
        setTitle("选择门店");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityStoreListViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    protected ActivityStoreListViewModule createStoreListViewModule(final ActivityStoreListBinding binding) {
        return new ActivityStoreListViewModule(this, binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread even when the poster runs on a
     * background thread, so work the module does here is on the UI thread.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onSubscriberEvent(EventBusMessage messageEvent) {
        // Both handled bodies must be Integer or the cast throws ClassCastException, and unmatched
        // tags are ignored.
        switch (messageEvent.getMessageTag()) {
            case "key_store":
                ((ActivityStoreListViewModule) mViewModule).clickStore((Integer) messageEvent.getMessageBody());
                break;
            case "key_city":
                ((ActivityStoreListViewModule) mViewModule).selectArea((Integer) messageEvent.getMessageBody());
                break;
            default:
                break;
        }
    }
}
