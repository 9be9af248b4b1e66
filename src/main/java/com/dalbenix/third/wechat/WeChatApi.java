/*
 * Runs WeChat sign-in and payment through the WeChat open SDK. Without the WeChat app nothing is
 * sent: sign-in says so in a toast, and a payment ends as a failed one, posted under
 * "key_wechat_pay_fail" like the answers WXPayEntryActivity passes on.
 */
package com.dalbenix.third.wechat;

import android.app.Activity;
import android.content.Context;

import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.third.Config;
import com.dalbenix.third.wechat.entity.WXPayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatApi {
    /**
     * Replaced by init on every requestAuth and pay call; getApi returns null until init has run
     * once.
     */
    private static IWXAPI api;

    public static void init(Context context, String appId) {
        // Only the application context is passed, because the SDK object is kept in a static field
        // that outlives any one screen. The last argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static void login(Context context) {
        requestAuth(context);
    }

    public static void requestAuth(Context context) {
        init(context, Config.appId);
        // Read after init, so api is set here; when WeChat is missing, no request goes out.
        if (!api.isWXAppInstalled()) {
            Toasty.center(context, "您还没有安装微信客户端").show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its answer, so the receiver can match the answer to this
        // login.
        req.state = "wechat_login";
        api.sendReq(req);
    }

    public static void pay(Activity activity, WXPayInfo info) {
        init(activity, Config.appId);
        if (!api.isWXAppInstalled()) {
            PayResp resp = new PayResp();
            // A PayResp with ERR_UNSUPPORT lets subscribers of key_wechat_pay_fail handle a
            // missing app like any other failed payment.
            resp.errCode = BaseResp.ErrCode.ERR_UNSUPPORT;
            resp.errStr = "WeChat is not installed";
            EventBusHelper.post(EventBusMessage.assembleMessage("key_wechat_pay_fail", resp));
            return;
        }
        PayReq req = new PayReq();
        // appId comes from Config, the same id init has just registered. The other fields are
        // copied unchanged from the server's signed data, and packageValue is read from the field
        // named packages.
        req.appId = Config.appId;
        req.partnerId = info.getPartnerId();
        req.prepayId = info.getPrepayId();
        req.packageValue = info.getPackages();
        req.nonceStr = info.getNonceStr();
        req.timeStamp = info.getTimeStamp();
        req.sign = info.getPaySign();
        api.sendReq(req);
    }
}
