/*
 * Shows a private-training order and carries it through payment. The
 * ActivityClassPrivateOrderViewModule over activity_class_private_order is initialized after the
 * base setup, then driven by event-bus messages. A key_store message sets the chosen gym and
 * key_pay starts payment with a PayDto. The WeChat success tag completes the order through
 * onPaySuccess, and the failure tag shows a toast. Registration spans onCreate to onDestroy, so a
 * payment result posted after the screen is destroyed is not delivered here.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityClassPrivateOrderBinding;
import com.telmelin.databinding.ActivityClassPrivateOrderViewModule;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.response.GymListByAdcode;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;

import org.greenrobot.eventbus.Subscribe;

/**
 * 私教订单
 */
@Route(path = "/module/class/order")
public class ClassPrivateOrderActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createClassPrivateOrderViewModule((ActivityClassPrivateOrderBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setTitle("订单详情");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityClassPrivateOrderViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_private_order;
    }

    protected ActivityClassPrivateOrderViewModule createClassPrivateOrderViewModule(ActivityClassPrivateOrderBinding bindingClassPrivateOrderBinding) {
        return new ActivityClassPrivateOrderViewModule(this, bindingClassPrivateOrderBinding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage aEvent) {
        // A null tag makes this String switch throw; unknown tags fall to default and are ignored.
        switch (aEvent.getMessageTag()) {
            case "key_store":
                ((ActivityClassPrivateOrderViewModule) mViewModule).setGym((GymListByAdcode) aEvent.getMessageBody());
                break;
            case "key_pay":
                ((ActivityClassPrivateOrderViewModule) mViewModule).pay((PayDto) aEvent.getMessageBody());
                break;
            case "key_wechat_pay_success":
                ((ActivityClassPrivateOrderViewModule) mViewModule).onPaySuccess();
                break;
            // Failure is only reported to the user; the view module is not told, so the order
            // state is left as it was.
            case "key_wechat_pay_fail":
                Toasty.center(mContext, "微信支付失败").show();
                break;
            default:
                break;
        }
    }

}
