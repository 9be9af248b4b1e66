/*
 * Shows the order list under the title "我的订单" and routes the order's EventBus messages to
 * ActivityOrderViewModule. Messages for cancelling, starting a payment from the list, paying, and
 * WeChat pay results each map to one view-module call or a toast. Registration happens in onCreate
 * and is undone in onDestroy, so the activity reacts only while it exists.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityOrderBinding;
import com.telmelin.databinding.ActivityOrderViewModule;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.response.OrderInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/order")
public class OrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast depends on getLayoutId returning activity_order, whose generated binding class
        // is ActivityOrderBinding.
        return createViewModule((ActivityOrderBinding) dataBinding);
    }

    protected ActivityOrderViewModule createViewModule(ActivityOrderBinding dataBinding) {
        return new ActivityOrderViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, later pay results would still
        // target a finished activity.
        EventBusHelper.register(this);
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.color_333333));
        setTitle("我的订单");
        setStatusBar(ResourcesUtils.getColor(this, R.color.white));
        ((ActivityOrderViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Tags not listed here are ignored.
        switch (event.getMessageTag()) {
            // The body must be a boxed Long: casting the Object to long unboxes through Long, so
            // any other type throws ClassCastException.
            case "key_order_cancel":
                ((ActivityOrderViewModule) mViewModule).cancelOrder((long) event.getMessageBody());
                break;
            // Opens the payment dialog for the tapped order; the choice made there comes back
            // later as "key_pay".
            case "key_order_list_pay_start":
                ((ActivityOrderViewModule) mViewModule).showPayDialog((OrderInfo) event.getMessageBody());
                break;
            case "key_pay":
                ((ActivityOrderViewModule) mViewModule).pay((PayDto) event.getMessageBody());
                break;
            // WeChat's result arrives as a separate message after pay, so success and failure are
            // handled independently of the pay call.
            case "key_wechat_pay_success":
                ((ActivityOrderViewModule) mViewModule).onPaySuccess();
                break;
            // Failure only shows a toast; the view module is not told.
            case "key_wechat_pay_fail":
                Toasty.center(mContext, "微信支付失败").show();
                break;
        }
    }
}
