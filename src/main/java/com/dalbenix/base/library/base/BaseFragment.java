/*
 * Base of the tab fragments: inflates the subclass's layout through the data binding runtime,
 * builds the view module from that binding, registers it as a lifecycle observer and hands it the
 * arguments. mContext is the host activity from onAttach on.
 */
package com.dalbenix.base.library.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements Presenter {
    protected Context mContext;
    protected BaseViewModule mViewModule;

    protected abstract int getLayoutId();

    protected abstract BaseViewModule bindingViewModule(ViewDataBinding binding);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mViewModule = bindingViewModule(binding);
        getLifecycle().addObserver(mViewModule);
        mViewModule.onBundle(getArguments() == null ? new Bundle() : getArguments());
        return binding.getRoot();
    }

    /**
     * Receives the EventBus messages of subclasses that subscribe; they override it with @Subscribe.
     */
    public void onSubscriberEvent(EventBusMessage message) {
    }
}
