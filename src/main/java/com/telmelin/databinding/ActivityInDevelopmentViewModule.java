/*
 * Attaches the in-development activity to its binding through BaseViewModule, with no setup of its
 * own in init.
 */
package com.telmelin.databinding;

import com.telmelin.module.InDevelopmentActivity;
import com.dalbenix.base.library.base.BaseViewModule;

public class ActivityInDevelopmentViewModule extends BaseViewModule<InDevelopmentActivity, ActivityInDevelopmentBinding> {

    public ActivityInDevelopmentViewModule(InDevelopmentActivity mPresenter, ActivityInDevelopmentBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    @Override
    public void init() {

    }
}
