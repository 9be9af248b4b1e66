/*
 * Adds one optional hook to BaseDialogFragment. After the base onBundle runs, a caller-supplied
 * CommonViewCallback receives the binding and the bundle so it can adjust views.
 */
package com.dalbenix.common.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.common.utils.CommonViewCallback;

/**
 * 自定义弹框
 */
public abstract class CommonDialogFragment<VDB extends ViewDataBinding> extends BaseDialogFragment<VDB> {

    protected CommonViewCallback<VDB> viewCallback;


    @Override
    protected void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // Without a callback, nothing beyond the base handling happens.
        if (viewCallback != null) {
            viewCallback.onViewCreated(mViewDataBinding, bundle);
        }
    }

    /**
     * Takes effect only if set before onBundle runs.
     */
    public void setViewCallback(CommonViewCallback<VDB> callback) {
        viewCallback = callback;
    }
}
