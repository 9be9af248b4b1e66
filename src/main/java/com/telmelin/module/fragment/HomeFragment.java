/*
 * Hosts the home screen. It builds a FragmentHomeViewModule over fragment_home, and a GpsHelper
 * reports GPS on or off through gpsSwitchState. It listens on EventBus from onCreate to onDestroy.
 * An event either opens a gym detail route, refreshes the VIP tip or refreshes the home data,
 * while GPS changes toggle the location tip.
 */
package com.telmelin.module.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.R;
import com.telmelin.databinding.FragmentHomeBinding;
import com.telmelin.databinding.FragmentHomeViewModule;
import com.telmelin.model.response.GymInfo;
import com.dalbenix.base.library.base.BaseFragment;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.GpsHelper;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements GpsHelper.GpsCallback {

    /**
     * This helper is created in onCreate with this fragment as its callback, and released in
     * onDestroy.
     */
    private GpsHelper gpsHelper;

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createViewModule((FragmentHomeBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    protected FragmentHomeViewModule createViewModule(FragmentHomeBinding binding) {
        return new FragmentHomeViewModule(this, binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        gpsHelper = new GpsHelper(mContext, this);
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FragmentHomeViewModule) mViewModule).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gpsHelper.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe()
    public void onSubscriberEvent(EventBusMessage message) {
        String msgTag = message.getMessageTag();
        if ("key_pick_gym".equals(msgTag)) {
            // Navigation happens only when this fragment's activity is at the top of
            // ActivityStackManager, so a gym picked while another screen is in front opens nothing
            // from here.
            if (ActivityStackManager.getInstance().isAtTop(getActivity())) {
                GymInfo gymInfo = (GymInfo) message.getMessageBody();
                // The body must be a GymInfo. Its id is passed to the /module/gym/detail route
                // under key_gym_id.
                ARouter.getInstance().build("/module/gym/detail").withLong("key_gym_id", gymInfo.getId()).navigation();
            }
        } else if ("key_vip_refresh".equals(msgTag)) {
            ((FragmentHomeViewModule) mViewModule).updateVipTip();
        } else if ("key_refresh_home".equals(msgTag)) {
            // The body is unboxed as a Boolean, and a null body throws here. The home data is
            // refreshed only when the value is false; true leaves the screen as it is.
            boolean loginSuc = (boolean) message.getMessageBody();
            if (!loginSuc) {
                ((FragmentHomeViewModule) mViewModule).refresh();
            }
        }
    }

    /**
     * Receives the GPS state from gpsHelper and passes it unchanged to the view module, so the tip
     * is shown when gpsEnable is true.
     */
    @Override
    public void gpsSwitchState(boolean gpsEnable) {
        ((FragmentHomeViewModule) mViewModule).setLocationTipVisible(gpsEnable);
    }

}
