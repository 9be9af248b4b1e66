/*
 * Hosts the mine screen. It inflates fragment_mine, wraps the binding in a FragmentMineViewModule
 * and calls its init once the activity is created. Unlike the find and home fragments, it
 * registers for no EventBus messages.
 */
package com.telmelin.module.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telmelin.R;
import com.telmelin.databinding.FragmentMineBinding;
import com.telmelin.databinding.FragmentMineViewModule;
import com.dalbenix.base.library.base.BaseFragment;
import com.dalbenix.base.library.base.BaseViewModule;

public class MineFragment extends BaseFragment {
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createViewModule((FragmentMineBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    protected FragmentMineViewModule createViewModule(FragmentMineBinding binding) {
        return new FragmentMineViewModule(this, binding);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast assumes mViewModule holds the FragmentMineViewModule that createViewModule
        // returned.
        super.onActivityCreated(savedInstanceState);
        ((FragmentMineViewModule) mViewModule).init();
    }

}
