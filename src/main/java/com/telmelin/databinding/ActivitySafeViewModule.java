/*
 * Drives the security settings screen: on init it injects userService, loads the user profile,
 * caches it under "key_user_info" and shows the phone number and whether Alipay and WeChat are
 * bound. Clicks lead to an Alipay binding flow, a WeChat authorization request or logout. Each
 * binding flow is a chain of nested asynchronous ResultCallback calls on userService, where every
 * step starts the next from its own result. Each flow ends by turning its row to "已绑定" in green
 * and disabling the linked row. userService is null until init has run ARouter injection, so init
 * must come before any click or binding call.
 */
package com.telmelin.databinding;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.AlipayBindingRequest;
import com.telmelin.model.request.WechatBindingRequest;
import com.telmelin.model.response.AlipayLoginParam;
import com.telmelin.model.response.AlipayUserInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.response.WechatInfo;
import com.telmelin.model.service.UserService;
import com.telmelin.module.SafeActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.alipay.entity.AuthResult;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXUserInfo;

/**
 * 安全设置相关
 */
public class ActivitySafeViewModule extends BaseViewModule<SafeActivity, ActivitySafeBinding> implements View
        .OnClickListener {

    /**
     * ARouter.inject in init fills this field, through ActivitySafeViewModule$$ARouter$$Autowired,
     * with the object routed at "/api/user". Every method here reads it, so it is null before
     * init.
     */
    @Autowired
    UserService userService;

    public ActivitySafeViewModule(SafeActivity context, ActivitySafeBinding dataBinding) {
        super(context, dataBinding);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is dropped before any branch runs.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_alipay:
                startAlipayBinding();
                break;
            case R.id.tv_wechat:
                // This only starts the WeChat authorization request. Nothing in this branch binds
                // the account; that work is in bindWechat.
                WeChatApi.requestAuth(mContext);
                break;
            case R.id.btn_logout:
                // The exit request is asynchronous. The navigation to "/module/register" below
                // runs at once without waiting for it, and the local login token is cleared once
                // the request ends, whatever its outcome.
                userService.exit(new ResultCallback<ResponseResult>(mContext) {
                    @Override
                    public void onSuccess(ResponseResult mResponseResult) {
                        BusinessHelper.clearLoginToken();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        BusinessHelper.clearLoginToken();
                    }
                });
                ARouter.getInstance().build("/module/register").navigation();
                break;
        }

    }

    @Override
    public void init() {
        // Injection must come first, because userService is used a few lines below and by every
        // click handler.
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);
        // Both rows start disabled until the profile arrives. saveUserInfo then enables
        // tvChangePassword only when no Alipay id is bound, and tvChangePhone only when no WeChat
        // union id is bound.
        mViewDataBinding.tvChangePassword.setClickable(false);
        mViewDataBinding.tvChangePhone.setClickable(false);
        userService.getUserInfo(new ResultCallback<UserInfo>(mContext) {
            @Override
            public void onReturnModel(UserInfo userInfo) {
                saveUserInfo(userInfo);
            }

            public void saveUserInfo(UserInfo userInfo) {
                // The base ResultCallback handling runs first, before the profile is cached and
                // shown.
                super.onReturnModel(userInfo);
                PreferenceHelper.insert("key_user_info", userInfo);
                mViewDataBinding.tvPhoneContent.setText(userInfo.getPhoneNumber());
                // A null or empty Alipay user id counts as unbound and shows "去绑定" in
                // color_666666. Any non-empty id shows "已绑定" in color_0c8720.
                if (TextUtils.isEmpty(userInfo.getAliUserId())) {
                    mViewDataBinding.tvAlipayContent.setText("去绑定");
                    mViewDataBinding.tvAlipayContent.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
                    mViewDataBinding.tvChangePassword.setClickable(true);
                } else {
                    mViewDataBinding.tvAlipayContent.setText("已绑定");
                    mViewDataBinding.tvAlipayContent.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_0c8720));
                    mViewDataBinding.tvChangePassword.setClickable(false);
                }
                // WeChat follows the same rule, keyed on the union id, but it controls
                // tvChangePhone rather than tvChangePassword.
                if (TextUtils.isEmpty(userInfo.getWxUnionId())) {
                    mViewDataBinding.tvWechatContent.setText("去绑定");
                    mViewDataBinding.tvWechatContent.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
                    mViewDataBinding.tvChangePhone.setClickable(true);
                } else {
                    mViewDataBinding.tvWechatContent.setText("已绑定");
                    mViewDataBinding.tvWechatContent.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_0c8720));
                    mViewDataBinding.tvChangePhone.setClickable(false);
                }
            }
        });

        mViewDataBinding.btnModify.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .build());
    }

    /**
     * Nothing is requested when the argument or its union id is null or empty. Otherwise the
     * server's WechatInfo for that union id is fetched and copied field by field into a
     * WechatBindingRequest.
     */
    public void bindWechat(WXUserInfo wxUserInfo) {
        if (wxUserInfo == null || TextUtils.isEmpty(wxUserInfo.getUnionid()))
            return;

        userService.getWechatInfo(wxUserInfo.getUnionid(), new ResultCallback<WechatInfo>(mContext) {
            @Override
            public void onReturnModel(WechatInfo mWechatInfo) {
                bindWechatAccount(mWechatInfo);
            }

            public void bindWechatAccount(WechatInfo mWechatInfo) {
                WechatBindingRequest mWechatBindingRequest = new WechatBindingRequest();
                // The request takes its values from the server's WechatInfo, not from the
                // WXUserInfo passed in. Only the union id used for the lookup comes from that
                // argument.
                mWechatBindingRequest.setUnionid(mWechatInfo.getUnionid());
                mWechatBindingRequest.setCountry(mWechatInfo.getCountry());
                mWechatBindingRequest.setCity(mWechatInfo.getCity());
                mWechatBindingRequest.setHeadImgUrl(mWechatInfo.getHeadimgurl());
                mWechatBindingRequest.setNickName(mWechatInfo.getNickName());
                mWechatBindingRequest.setOpenId(mWechatInfo.getOpenId());
                mWechatBindingRequest.setSex(mWechatInfo.getSex());
                userService.bindingWechat(mWechatBindingRequest, new ResultCallback<ResponseResult>(mContext) {

                    @Override
                    public void onSuccess(ResponseResult<ResponseResult> response) {
                        // A delivered response can still be a refusal. When isSuccess is false,
                        // the server's message is shown in a centered toast and the row stays
                        // unchanged.
                        if (response.isSuccess()) {
                            mViewDataBinding.tvWechatContent.setText("已绑定");
                            mViewDataBinding.tvWechatContent.setTextColor(ResourcesUtils.getColor
                                    (mContext, R.color.color_0c8720));
                            mViewDataBinding.tvChangePhone.setClickable(false);
                        } else {
                            Toasty.center(mContext, response.getMessage()).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Four steps run in order, each inside the previous callback: fetch the login params, start
     * Alipay auth with their getUrlNeeded value, turn the auth code into an AlipayUserInfo, then
     * post the binding request.
     */
    public void startAlipayBinding() {
        userService.getAlipayLoginParams(new ResultCallback<AlipayLoginParam>(mContext) {

            @Override
            public void onReturnModel(AlipayLoginParam mAlipayLoginParam) {
                launchAlipayAuth(mAlipayLoginParam);
            }

            public void launchAlipayAuth(AlipayLoginParam mAlipayLoginParam) {
                // mPresenter is cast to Activity for the SDK call, so it must be an Activity
                // instance or a ClassCastException is thrown.
                AliPayApi.auth((Activity) mPresenter, mAlipayLoginParam.getUrlNeeded(), new AliPayApi
                        .onAliPayAuthCallback() {
                    @Override
                    public void onAuthSuccess(AuthResult authResult) {
                        // Only the auth code from the Alipay result is passed on; the user details
                        // come back from the server.
                        userService.getAlipayUserInfo(authResult.getAuthCode(), new ResultCallback<AlipayUserInfo
                                >(mContext) {
                            @Override
                            public void onReturnModel(AlipayUserInfo mAlipayUserInfo) {
                                bindAlipayAccount(mAlipayUserInfo);
                            }

                            public void bindAlipayAccount(AlipayUserInfo alipayUserInfo) {
                                AlipayBindingRequest mAlipayBindingRequest = new AlipayBindingRequest();
                                // Ten profile fields are copied unchanged from the server's
                                // AlipayUserInfo into the binding request.
                                mAlipayBindingRequest.setAlipayUserId(alipayUserInfo.getAlipayUserId());
                                mAlipayBindingRequest.setNickName(alipayUserInfo.getNickName());
                                mAlipayBindingRequest.setAvatar(alipayUserInfo.getAvatar());
                                mAlipayBindingRequest.setProvince(alipayUserInfo.getProvince());
                                mAlipayBindingRequest.setCity(alipayUserInfo.getCity());
                                mAlipayBindingRequest.setIsStudentCertified(alipayUserInfo.getIsStudentCertified());
                                mAlipayBindingRequest.setUserType(alipayUserInfo.getUserType());
                                mAlipayBindingRequest.setUserStatus(alipayUserInfo.getUserStatus());
                                mAlipayBindingRequest.setIsCertified(alipayUserInfo.getIsCertified());
                                mAlipayBindingRequest.setGender(alipayUserInfo.getGender());
                                userService.bindingAlipay(mAlipayBindingRequest, new ResultCallback<ResponseResult>
                                        (mContext) {

                                    @Override
                                    public void onSuccess(ResponseResult<ResponseResult> mResponseResult) {
                                        // On success the Alipay row shows "已绑定" in green and
                                        // tvChangePassword is disabled, which matches what init
                                        // shows for a bound account. Otherwise the server's
                                        // message is toasted.
                                        if (mResponseResult.isSuccess()) {
                                            mViewDataBinding.tvAlipayContent.setText("已绑定");
                                            mViewDataBinding.tvAlipayContent.setTextColor(ResourcesUtils.getColor
                                                    (mContext, R.color.color_0c8720));
                                            mViewDataBinding.tvChangePassword.setClickable(false);
                                        } else {
                                            Toasty.center(mContext, mResponseResult.getMessage()).show();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onAuthFailed() {
                        // An authorization failure ends the chain with a fixed toast, and no
                        // server request follows.
                        Toasty.center(mContext, "支付宝登录失败").show();
                    }
                });
            }
        });
    }
}
