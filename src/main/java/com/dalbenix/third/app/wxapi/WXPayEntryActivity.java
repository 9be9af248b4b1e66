/*
 * Receives WeChat pay results, posts the outcome as an event-bus message, and then closes. Both
 * onCreate and onNewIntent pass the current intent to the shared WeChatApi handler with this
 * activity as the event handler. Only pay-type responses are acted on.
 */
package com.dalbenix.third.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.third.Config;
import com.dalbenix.third.wechat.WeChatApi;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init with this activity and Config.appId comes before getApi is used.
        WeChatApi.init(this, Config.appId);
        WeChatApi.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that launched the
        // activity.
        this.setIntent(intent);
        WeChatApi.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);


        // Responses that are not pay results post nothing and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // errCode 0 means success. A user cancel and every other code each get their own event
            // key, and each message carries the full response.
            if (resp.errCode == 0) {

                EventBusHelper.post(EventBusMessage.assembleMessage("key_wechat_pay_success", resp));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBusHelper.post(EventBusMessage.assembleMessage("key_wechat_user_cancel", resp));
            } else {
                EventBusHelper.post(EventBusMessage.assembleMessage("key_wechat_pay_fail", resp));
            }
            finish();
        }
    }
}
