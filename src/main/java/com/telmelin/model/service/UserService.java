/*
 * Wraps account endpoints: sending and checking SMS codes, checking whether an account exists,
 * login, registration, logout, user info, phone lookup, and fetching or binding WeChat and Alipay
 * identities. Registration picks its endpoint from the request's loginType. Nearly every method is
 * one OKGoHelper POST, while bindPhone is a GET built directly on OkGo. No state is held, so
 * results reach the caller only through the callbacks.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.AlipayBindingRequest;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.request.WechatBindingRequest;
import com.telmelin.model.response.AlipayLoginParam;
import com.telmelin.model.response.AlipayUserInfo;
import com.telmelin.model.response.DataResult;
import com.telmelin.model.response.LoginInfo;
import com.telmelin.model.response.RegisteredInfo;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.response.VaildInfo;
import com.telmelin.model.response.VerficationCodeInfo;
import com.telmelin.model.response.WechatInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/user")
public class UserService extends RouterServiceProvider {
    //绑定手机号
    public void bindPhone(String mobile, String code, ResultCallback<LoginInfo> callback) {
        OkGo.<ResponseResult<LoginInfo>>get(RequestUrl.buildUrl(""))
                .params("mobile", mobile)
                .params("code", code).execute(callback);
    }

    //登录的时候用
    public void login(String account, String code, int loginType, String smsRequestId, ResultCallback<TokenInfo> callback) {
        // terminateType is always sent as the fixed string 1 alongside the caller's values, and
        // smsRequestId is passed through as given.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/login"))
                .params("account", account)
                .params("code", code)
                .params("loginType", loginType)
                .params("terminateType", "1")
                .params("smsRequestId", smsRequestId)
                .formData()
                .execute(callback);
    }

    //发送验证码
    public void sendCode(String phoneNumber, String verifyType, String smsRequestId, ResultCallback<VerficationCodeInfo> callback) {
        // sendCode and login both accept an smsRequestId and pass it through unchanged; this class
        // does not store it between calls.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/vcode/send"))
                .params("phoneNumber", phoneNumber)
                .params("verifyType", verifyType)
                .params("smsRequestId", smsRequestId)
                .formData()
                .execute(callback);
    }

    //判断手机验证码是否正确
    public void checkCode(String phoneNumber, String verifyCode, ResultCallback<VaildInfo> callback) {
        // The check is done by the server; the answer comes back as VaildInfo and nothing is
        // cached here.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/vcode/check"))
                .params("phoneNumber", phoneNumber)
                .params("verifyCode", verifyCode)
                .formData()
                .execute(callback);
    }

    //判断是否已经注册过
    public void checkAccount(String account, String accountType, ResultCallback<RegisteredInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/accountexist"))
                .params("account", account)
                .params("accountType", accountType)
                .formData()
                .execute(callback);
    }

    //获取微信用户信息
    public void getWechatInfo(String code, ResultCallback<WechatInfo> callback) {
        // goway is always sent as true together with the caller's code.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/getWechatInfo"))
                .params("code", code)
                .params("goway", true)
                .formData()
                .execute(callback);
    }

    //注册
    public void register(RegisterRequest request, ResultCallback<TokenInfo> callback) {
        String url;
        // The endpoint is chosen by loginType: 3 gives registerWechat, 4 gives registerAlipay, and
        // any other value, such as 0 or 1, falls back to registerPhone.
        if (request.getLoginType() == 3) {
            url = "/platform/security/registerWechat";
        } else if (request.getLoginType() == 4) {
            url = "/platform/security/registerAlipay";
        } else {
            url = "/platform/security/registerPhone";
        }
        OKGoHelper okGoHelper = OKGoHelper.post(RequestUrl.buildUrl(url));
        // params and formData are called on the same helper instance, so splitting them across
        // statements builds the same request as a chain.
        okGoHelper.params(request);
        okGoHelper.formData().execute(callback);
    }

    //退出登录
    public void exit(ResultCallback callback) {
        // Sends no parameters, skips formData() and takes an untyped callback.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/logout"))
                .execute(callback);
    }

    //获取用户信息
    public void getUserInfo(ResultCallback<UserInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/user/info")).execute(callback);
    }

    //获取支付宝登录参数
    public void getAlipayLoginParams(ResultCallback<AlipayLoginParam> callback) {
        // Sends no parameters; getAlipayUserInfo below takes a code and posts it as a form
        // parameter.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/getAlipayAuthParams"))
                .execute(callback);
    }

    //获取支付宝用户信息
    public void getAlipayUserInfo(String code, ResultCallback<AlipayUserInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/security/getAlipayInfo"))
                .params("code", code)
                .formData()
                .execute(callback);
    }

    //微信绑定
    public void bindingWechat(WechatBindingRequest request, ResultCallback<ResponseResult> callback) {
        // Binding requests go out whole through params(request), the same pattern register uses.
        OKGoHelper okGoHelper = OKGoHelper.post(RequestUrl.buildUrl("/platform/user/bindWechat"));
        okGoHelper.params(request);
        okGoHelper.formData().execute(callback);
    }

    //支付宝绑定
    public void bindingAlipay(AlipayBindingRequest request, ResultCallback<ResponseResult> callback) {
        OKGoHelper okGoHelper = OKGoHelper.post(RequestUrl.buildUrl("/platform/user/bindAlipay"));
        okGoHelper.params(request);
        okGoHelper.formData().execute(callback);
    }

    //获取用户手机号
    public void getUserPhone(long id, ResultCallback<DataResult> callback) {
        // Looks up by a long id under the key id, whereas CoachService.getCoachPhone sends a
        // String coachId.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/user/getPhone"))
                .params("id",id)
                .formData()
                .execute(callback);
    }
}
