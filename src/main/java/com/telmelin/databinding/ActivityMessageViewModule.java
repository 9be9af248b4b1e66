package com.telmelin.databinding;

import com.telmelin.module.MessageActivity;
import com.dalbenix.base.library.base.BaseViewModule;

/**
 * Links MessageActivity to its ActivityMessageBinding; init does nothing, so the layout alone sets
 * what appears.
 */
public class ActivityMessageViewModule extends BaseViewModule<MessageActivity,ActivityMessageBinding> {

    public ActivityMessageViewModule(MessageActivity activity, ActivityMessageBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @Override
    public void init() {

    }
}
