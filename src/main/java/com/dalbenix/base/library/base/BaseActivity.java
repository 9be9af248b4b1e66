/*
 * Base of every screen: sets the subclass's layout through the data binding runtime, builds the
 * screen's view module from that binding, registers it as a lifecycle observer and hands it the
 * intent's extras. The layout's title_bar include holds the Toolbar that the title, colour and
 * navigation setters act on; the navigation button goes back.
 */
package com.dalbenix.base.library.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dalbenix.base.R;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements Presenter {
    protected Context mContext;
    protected BaseViewModule mViewModule;
    protected Toolbar mToolbar;

    protected abstract int getLayoutId();

    protected abstract BaseViewModule bindingViewModule(ViewDataBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar instanceof Toolbar) {
            mToolbar = (Toolbar) titleBar;
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        mViewModule = bindingViewModule(binding);
        getLifecycle().addObserver(mViewModule);
        Bundle extras = getIntent().getExtras();
        mViewModule.onBundle(extras == null ? new Bundle() : extras);
    }

    /**
     * Receives the EventBus messages of subclasses that subscribe; they override it with @Subscribe.
     */
    public void onSubscriberEvent(EventBusMessage message) {
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextColor(int color) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public void setToolbarColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    public void setNavigationIcon(int resId) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(resId);
        }
    }

    public void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Leaves the app: every open activity is finished.
     */
    protected void exit() {
        ActivityStackManager.getInstance().finishAllActivity();
    }
}
