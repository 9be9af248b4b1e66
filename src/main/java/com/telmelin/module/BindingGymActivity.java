/*
 * Lets the user bind a gym. An ActivityBindingGymViewModule built over the activity_binding_gym
 * binding is initialized after the base setup, and the activity then listens on the event bus for
 * a picked gym. A message tagged key_pick_gym has its body cast to GymInfo and passed to bindGym.
 * Registration in onCreate is paired with unregister in onDestroy, so messages reach this screen
 * only while it exists.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityBindingGymBinding;
import com.telmelin.databinding.ActivityBindingGymViewModule;
import com.telmelin.model.response.GymInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定健身房
 */
@Route(path = "/module/binding/gym")
public class BindingGymActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createBindingGymViewModule((ActivityBindingGymBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityBindingGymViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_gym;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate; without it the bus would keep referencing and
        // calling this destroyed activity.
        EventBusHelper.unregister(this);
    }

    protected ActivityBindingGymViewModule createBindingGymViewModule(ActivityBindingGymBinding bindingGymBinding) {
        return new ActivityBindingGymViewModule(this, bindingGymBinding);
    }


    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage aEvent) {
        // Putting the constant first means a null tag simply fails the test; any other tag is
        // ignored. The body must be a GymInfo or the cast throws.
        if ("key_pick_gym".equals(aEvent.getMessageTag())) {
            ((ActivityBindingGymViewModule) mViewModule).bindGym((GymInfo) aEvent.getMessageBody());
        }
    }
}
