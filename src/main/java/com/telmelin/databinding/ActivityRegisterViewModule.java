/*
 * Runs the register/login screen: it takes a phone number and opens SMS verification, or starts
 * WeChat or Alipay login and then either saves a token and opens home or opens the binding screen.
 * init must run first, because it injects userService through ARouter, creates both loading
 * dialogs and wires the phone field, text watcher and keyboard action. The phone path runs
 * checkAccount with type 2, then sendCode, then the verification route. loginWithWechat resolves a
 * WXUserInfo through getWechatInfo and then checkAccount with type 3. loginWithAlipay chains login
 * params, AliPayApi.auth, user info and checkAccount with type 4. The WeChat and Alipay paths both
 * fill the shared registerRequest field before routing to binding.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telmelin.R;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.AlipayLoginParam;
import com.telmelin.model.response.AlipayUserInfo;
import com.telmelin.model.response.RegisteredInfo;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.response.VerficationCodeInfo;
import com.telmelin.model.response.WechatInfo;
import com.telmelin.model.service.UserService;
import com.telmelin.module.RegisterActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.ui.dialog.LoadingDialog;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.alipay.entity.AuthResult;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXUserInfo;

import io.reactivex.functions.Consumer;

public class ActivityRegisterViewModule extends BaseViewModule<RegisterActivity, ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * Stays null until init calls ARouter inject, which sets it from the "/api/user" route; every
     * flow below calls through it.
     */
    @Autowired
    UserService userService;

    /**
     * Handed to the layout through setPhoneField; submitPhoneNumber reads the number from this
     * field, not from inputEdit.
     */
    private ObservableField<String> phoneNumber = new ObservableField<>();
    /**
     * Shown when the WeChat icon is clicked. It is dismissed when the loginWithWechat chain ends
     * by any path, and on every onResume.
     */
    private LoadingDialog wechatLoadingDialog;
    /**
     * Covers only the phone path: checkAccount's onStart shows it, and a touch outside cannot
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced with a fresh instance and filled by the WeChat or Alipay path each time, then passed
     * to the binding route; the phone path builds its own request instead.
     */
    private RegisterRequest registerRequest = new RegisterRequest();

    public ActivityRegisterViewModule(RegisterActivity presenter, ActivityRegisterBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    /**
     * Must run before any click or login call, since the dialogs and userService used there are
     * created here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        //微信登录加载对话框
        wechatLoadingDialog = LoadingDialog.getBuilder(mContext)
                .setMessage("微信登录中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        loadingDialog = LoadingDialog.getBuilder(mContext).setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        // Restores the number saved under "key_phone_number", if any, so the field and button
        // state start from it.
        String phoneNumberStr = PreferenceHelper.getValue("key_phone_number", "");
        phoneNumber.set(phoneNumberStr);
        mViewDataBinding.setPhoneField(phoneNumber);
        mViewDataBinding.tvRegister.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        mViewDataBinding.setClickListener(this);
        // Every text change is passed to updateButtonState, so the button follows each edit.
        RxTextView.textChanges(mViewDataBinding.inputEdit)
                .subscribe((Consumer) o -> {
                    updateButtonState((CharSequence) o);
                });
        // On the keyboard's done action the number is submitted only when it has exactly 11
        // characters. The action is consumed either way, so a short number does nothing. Any other
        // action returns false and keeps default handling.
        mViewDataBinding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mViewDataBinding.inputEdit.getText().toString().length() == 11) {
                    submitPhoneNumber();
                }
                return true;
            }
            return false;
        });

    }

    /**
     * Checks only the length: 11 characters enables the button and 10 or 12 disable it. The format
     * is checked later by StringUtils.checkMobileFormat in submitPhoneNumber.
     */
    public void updateButtonState(CharSequence charSequence) {
        mViewDataBinding.tvRegister.setEnabled(charSequence.length() == 11);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is dropped before any action.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                submitPhoneNumber();
                break;
            // Builds the "/module/html" route with the asset source, a title and "protocol.html"
            // as content.
            case R.id.tv_agreement:
                ARouter.getInstance()
                        .build("/module/html")
                        .withString("key_html_from", "asset")
                        .withString("key_title", "示例平台相关协议与隐私政策")
                        .withString("key_content", "protocol.html")
                        .navigation();
                break;
            case R.id.iv_wechat:
                // The dialog goes up before WeChatApi.login. Nothing here closes it, so only the
                // loginWithWechat chain or onResume take it down.
                wechatLoadingDialog.show();
                WeChatApi.login(mContext);
                break;
            case R.id.iv_zhifubao:
                loginWithAlipay();
                break;
            default:
        }

    }

    /**
     * After format validation and removal of the Authorization header, it checks whether the phone
     * account exists, requests an SMS code and opens verification with the code's request id.
     */
    private void submitPhoneNumber() {
        final String phone = phoneNumber.get();
        if (!StringUtils.checkMobileFormat(phone)) {
            Toasty.center(mContext, "请输入正确的手机号").show();
            return;
        }
        //手机登录前，将请求头中token删除
        if (OkGo.getInstance().getCommonHeaders() != null) {
            OkGo.getInstance().getCommonHeaders().remove("Authorization");
        }
        // The loading dialog stays up on success until sendCode's onFinish. On a checkAccount fail
        // or error it is closed here, since sendCode never runs.
        userService.checkAccount(phone, String.valueOf(2), new ResultCallback<RegisteredInfo>(mContext, true) {
            @Override
            public void onStart(Request<ResponseResult<RegisteredInfo>, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onReturnModel(RegisteredInfo data) {
                handleRegisteredInfo(data);
            }

            void handleRegisteredInfo(RegisteredInfo registeredInfo) {
                boolean registered = registeredInfo.isRegistered();
                // A registered number gets "2" and a new one gets "1"; the same value is sent to
                // sendCode and passed on to the verification route as key_verifyType.
                final String verifyType = registered ? "2" : "1";
                userService.sendCode(phone, String.valueOf(verifyType), "", new ResultCallback<VerficationCodeInfo>(mContext) {
                    @Override
                    public void onReturnModel(VerficationCodeInfo data) {
                        handleVerificationCode(data);
                    }

                    void handleVerificationCode(VerficationCodeInfo verficationCodeInfo) {
                        // A new request, not the shared registerRequest field, carries loginType
                        // 2, the phone and the SMS request id.
                        RegisterRequest request = new RegisterRequest();
                        request.setPhoneNumber(phone);
                        request.setLoginType(2);
                        request.setSmsRequestId(verficationCodeInfo.getRequestId());
                        ARouter.getInstance()
                                .build("/module/verification/code")
                                .withSerializable("key_register_request", request)
                                .withString("key_verifyType", verifyType)
                                .navigation();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened by checkAccount's onStart; the isShowing check
                        // skips the dismiss if it is already gone.
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRequestFail(int responseCode) {
                super.onRequestFail(responseCode);
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
            }

            @Override
            public void onError(Response<ResponseResult<RegisteredInfo>> response) {
                super.onError(response);
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        });
    }

    /**
     * Chain: getWechatInfo by unionid, then checkAccount with type 3 on the returned unionid. A
     * registered account logs in with type 3, saves the token and goes home; otherwise the WeChat
     * profile goes into registerRequest for the binding route.
     */
    public void loginWithWechat(WXUserInfo data) {
        userService.getWechatInfo(data.getUnionid(), new ResultCallback<WechatInfo>(mContext, true) {
            @Override
            public void onReturnModel(WechatInfo data) {
                handleWechatInfo(data);
            }

            void handleWechatInfo(WechatInfo wechatInfo) {
                userService.checkAccount(wechatInfo.getUnionid(), String.valueOf(3), new ResultCallback<RegisteredInfo>(mContext, true) {
                    @Override
                    public void onReturnModel(RegisteredInfo data) {
                        handleRegisteredInfo(data);
                    }

                    void handleRegisteredInfo(RegisteredInfo registeredInfo) {
                        if (registeredInfo.isRegistered()) {
                            userService.login(wechatInfo.getUnionid(), "", 3, "", new ResultCallback<TokenInfo>(mContext, true) {
                                @Override
                                public void onReturnModel(TokenInfo data) {
                                    handleTokenInfo(data);
                                }

                                void handleTokenInfo(TokenInfo tokenInfo) {
                                    // The token is saved before the home route is built, so it is
                                    // stored when home starts.
                                    BusinessHelper.saveLoginToken(tokenInfo.getAccessToken());
                                    ARouter.getInstance().build("/module/home").navigation();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
                                }
                            });
                        } else {
                            //未注册跳转微信绑定页面
                            if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
                            // Login type 3 marks a WeChat binding; sex is stored as its
                            // String.valueOf text.
                            registerRequest = new RegisterRequest();
                            registerRequest.setLoginType(3);
                            registerRequest.setUnionid(wechatInfo.getUnionid());
                            registerRequest.setOpenId(wechatInfo.getOpenId());
                            registerRequest.setWxNickname(wechatInfo.getNickName());
                            registerRequest.setWxSex(String.valueOf(wechatInfo.getSex()));
                            registerRequest.setWxCountry(wechatInfo.getCountry());
                            registerRequest.setWxProvince(wechatInfo.getProvince());
                            registerRequest.setWxCity(wechatInfo.getCity());
                            ARouter.getInstance()
                                    .build("/module/start/binding")
                                    .withSerializable("key_register_request", registerRequest)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onRequestFail(int responseCode) {
                        super.onRequestFail(responseCode);
                        if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<ResponseResult<RegisteredInfo>> response) {
                        super.onError(response);
                        if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
                    }
                });

            }


            @Override
            public void onRequestFail(int responseCode) {
                // If getWechatInfo fails, no later step runs, so the WeChat dialog is closed here.
                super.onRequestFail(responseCode);
                if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
            }

            @Override
            public void onError(Response<ResponseResult<WechatInfo>> response) {
                super.onError(response);
                if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Closes the WeChat dialog on every resume, even while the WeChat request chain is still
     * running; later dismiss calls check isShowing first.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (wechatLoadingDialog.isShowing()) wechatLoadingDialog.dismiss();
    }

    /**
     * Chain with no loading dialog: fetch login params, run AliPayApi.auth on the presenter as an
     * Activity, fetch the Alipay user with the auth code, then checkAccount with type 4. The user
     * then logs in with type 4 or goes to binding with registerRequest.
     */
    public void loginWithAlipay() {
        userService.getAlipayLoginParams(new ResultCallback<AlipayLoginParam>(mContext) {
            @Override
            public void onReturnModel(AlipayLoginParam data) {
                handleLoginParam(data);
            }

            void handleLoginParam(AlipayLoginParam alipayLoginParam) {
                AliPayApi.auth((Activity) mPresenter, alipayLoginParam.getUrlNeeded(), new AliPayApi.onAliPayAuthCallback() {
                    @Override
                    public void onAuthSuccess(AuthResult data) {
                        userService.getAlipayUserInfo(data.getAuthCode(), new ResultCallback<AlipayUserInfo>(mContext) {
                            @Override
                            public void onReturnModel(AlipayUserInfo data) {
                                handleAlipayUserInfo(data);

                            }

                            void handleAlipayUserInfo(AlipayUserInfo alipayUserInfo) {
                                registerRequest = new RegisterRequest();
                                registerRequest.setLoginType(4);
                                registerRequest.setAlipayUserId(alipayUserInfo.getAlipayUserId());
                                registerRequest.setAliNickname(alipayUserInfo.getNickName());
                                registerRequest.setAliAvatar(alipayUserInfo.getAvatar());
                                registerRequest.setAliProvince(alipayUserInfo.getProvince());
                                registerRequest.setAliCity(alipayUserInfo.getCity());
                                registerRequest.setAliIsStudentCertified(alipayUserInfo.getIsStudentCertified());
                                registerRequest.setAliUserType(alipayUserInfo.getUserType());
                                registerRequest.setAliUserStatus(alipayUserInfo.getUserStatus());
                                registerRequest.setAliIsCertified(alipayUserInfo.getIsCertified());
                                // Only "F" maps to 0; any other value, including null, maps to 1,
                                // since TextUtils.equals handles null.
                                registerRequest.setGender(TextUtils.equals(alipayUserInfo.getGender(), "F") ? 0 : 1);
                                //支付宝登录
                                userService.checkAccount(alipayUserInfo.getAlipayUserId(), String.valueOf(4), new ResultCallback<RegisteredInfo>(mContext) {
                                    @Override
                                    public void onReturnModel(RegisteredInfo data) {
                                        handleRegisteredInfo(data);
                                    }

                                    void handleRegisteredInfo(RegisteredInfo registeredInfo) {
                                        if (registeredInfo.isRegistered()) {
                                            userService.login(alipayUserInfo.getAlipayUserId(), "", 4, "", new ResultCallback<TokenInfo>(mContext) {
                                                @Override
                                                public void onReturnModel(TokenInfo data) {
                                                    handleTokenInfo(data);
                                                }

                                                void handleTokenInfo(TokenInfo tokenInfo) {
                                                    BusinessHelper.saveLoginToken(tokenInfo.getAccessToken());
                                                    ARouter.getInstance().build("/module/home").navigation();
                                                }

                                            });
                                        } else {
                                            ARouter.getInstance()
                                                    .build("/module/start/binding")
                                                    .withSerializable("key_register_request", registerRequest)
                                                    .navigation();
                                        }
                                    }
                                });

                            }
                        });

                    }

                    @Override
                    public void onAuthFail() {
                        // Shows a toast only when AliPayApi.auth reports failure.
                        Toasty.center(mContext, "支付宝登录失败").show();
                    }
                });
            }
        });
    }
}
