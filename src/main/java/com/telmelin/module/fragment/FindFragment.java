/*
 * Hosts the find screen. It inflates fragment_find and wraps the binding in a
 * FragmentFindViewModule, which it initialises once the activity exists. It forwards two EventBus
 * messages to that module: one reloads the gym list and the other runs a keyword search.
 */
package com.telmelin.module.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telmelin.R;
import com.telmelin.databinding.FragmentFindBinding;
import com.telmelin.databinding.FragmentFindViewModule;
import com.dalbenix.base.library.base.BaseFragment;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;

import org.greenrobot.eventbus.Subscribe;

public class FindFragment extends BaseFragment {
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createViewModule((FragmentFindBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * This method is protected and not final, so a subclass can return its own view module;
     * bindingViewModule passes the cast binding here.
     */
    protected FragmentFindViewModule createViewModule(FragmentFindBinding binding) {
        return new FragmentFindViewModule(this, binding);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This registration pairs with the unregister in onDestroy, and only events posted between
        // the two reach onSubscriberEvent.
        EventBusHelper.register(this);
        ((FragmentFindViewModule) mViewModule).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe()
    public void onSubscriberEvent(EventBusMessage message) {
        switch (message.getMessageTag()) {
            case "key_pick_find":
                ((FragmentFindViewModule) mViewModule).loadGyms();
                break;
            case "key_key_value_set":
                // The body must be a String, or this cast throws ClassCastException. Tags other
                // than these two fall through the switch and are ignored.
                String keyword = (String) message.getMessageBody();
                ((FragmentFindViewModule) mViewModule).searchWithKeyword(keyword);
                break;
        }
    }

}
