/*
 * Base of the dialogs: inflates the subclass's layout through the data binding runtime into
 * mViewDataBinding and hands the arguments to onBundle once the views exist, before
 * onActivityCreated. mContext is the host activity from onAttach on.
 */
package com.dalbenix.base.library.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment<VDB extends ViewDataBinding> extends DialogFragment {
    protected Context mContext;
    protected VDB mViewDataBinding;

    protected abstract int getLayoutId();

    protected void onBundle(Bundle bundle) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        onBundle(getArguments() == null ? new Bundle() : getArguments());
        return mViewDataBinding.getRoot();
    }
}
