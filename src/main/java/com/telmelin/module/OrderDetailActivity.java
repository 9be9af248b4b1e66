/*
 * Shows one order's details under the title "订单详情" and forwards the payment messages to
 * ActivityOrderDetailViewModule. A pay request, WeChat success and WeChat failure each map to one
 * view-module call or a toast. EventBus registration spans onCreate to onDestroy.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityOrderDetailBinding;
import com.telmelin.databinding.ActivityOrderDetailViewModule;
import com.telmelin.model.dto.PayDto;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/order/detail")
public class OrderDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast depends on getLayoutId returning activity_order_detail, whose generated binding
        // is ActivityOrderDetailBinding.
        return createViewModule((ActivityOrderDetailBinding) dataBinding);
    }

    protected ActivityOrderDetailViewModule createViewModule(ActivityOrderDetailBinding dataBinding) {
        return new ActivityOrderDetailViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy; until then, this activity receives the same pay tags as the
        // order list.
        EventBusHelper.register(this);
        setTitle("订单详情");
        setTitleTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
        setStatusBar(ResourcesUtils.getColor(this, R.color.white));
        ((ActivityOrderDetailViewModule) mViewModule).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Unlisted tags, including the order list's cancel and list-pay tags, fall through and are
        // ignored here.
        switch (event.getMessageTag()) {
            case "key_pay":
                ((ActivityOrderDetailViewModule) mViewModule).pay((PayDto) event.getMessageBody());
                break;
            case "key_wechat_pay_success":
                ((ActivityOrderDetailViewModule) mViewModule).onPaySuccess();
                break;
            // Failure is reported only with a toast and the view module is not notified.
            case "key_wechat_pay_fail":
                Toasty.center(mContext, "微信支付失败").show();
                break;
        }
    }
}
