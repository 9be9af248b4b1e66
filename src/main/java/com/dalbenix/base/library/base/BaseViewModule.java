/*
 * Base of every screen's view module: holds the screen that owns it (the presenter), its context
 * and the screen's binding. The owner registers it as a lifecycle observer, so the lifecycle
 * callbacks follow the owner; onBundle receives the owner's extras or arguments before init.
 */
package com.dalbenix.base.library.base;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseViewModule<P extends Presenter, B extends ViewDataBinding> implements ViewModule {
    public P mPresenter;
    public Context mContext;
    public B mViewDataBinding;

    public BaseViewModule(P presenter, B viewDataBinding) {
        mPresenter = presenter;
        mViewDataBinding = viewDataBinding;
        mContext = presenter instanceof Fragment ? ((Fragment) presenter).getActivity() : (Context) presenter;
    }

    public abstract void init();

    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
