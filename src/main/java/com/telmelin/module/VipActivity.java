/*
 * Membership purchase screen that turns event-bus messages into calls on its
 * ActivityVipViewModule. A chosen CardSaleInfo goes to selectSaleInfo and a PayDto starts pay. The
 * WeChat pay result tags either call onPaySuccess or show a failure toast. It subscribes from
 * onCreate until onDestroy.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityVipBinding;
import com.telmelin.databinding.ActivityVipViewModule;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.response.CardSaleInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/vip")
public class VipActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createVipViewModule((ActivityVipBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init, so messages posted during init are delivered too. Unregistered
        // in onDestroy.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("会员");
        ((ActivityVipViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    protected ActivityVipViewModule createVipViewModule(final ActivityVipBinding binding) {
        return new ActivityVipViewModule(this, binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Subscribe
    @Override
    public void onSubscriberEvent(EventBusMessage messageEvent) {
        // With the default thread mode this runs on the posting thread. A null tag throws
        // NullPointerException, and unknown tags are ignored.
        switch (messageEvent.getMessageTag()) {
            // Each cast assumes the poster sent the matching body type for its tag; a mismatch
            // throws ClassCastException.
            case "key_select_card":
                ((ActivityVipViewModule) mViewModule).selectSaleInfo((CardSaleInfo) messageEvent.getMessageBody());
                break;
            case "key_pay":
                ((ActivityVipViewModule) mViewModule).pay((PayDto) messageEvent.getMessageBody());
                break;
            case "key_wechat_pay_success":
                ((ActivityVipViewModule) mViewModule).onPaySuccess();
                break;
            case "key_wechat_pay_fail":
                // A failed payment is only reported to the user; no module call is made for it.
                Toasty.center(mContext, "微信支付失败").show();
                break;
            default:
                break;
        }
    }
}
