/*
 * Runs the verification-code screen: it counts down before a code can be re-requested, checks the
 * entered code with the server and then either continues registration or logs in. onBundle fills
 * registerRequest, verifyType and phoneNumber from the launch bundle, while init injects
 * userService, hooks the binding's click listener and the code field's completion callback, and
 * starts the first countdown. A completed code goes to verifyCode, whose callbacks route onward
 * and finish the screen on success or re-enable the code field on failure. The retry button calls
 * resendCode, which stores the new SMS request id that login later sends.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.response.VaildInfo;
import com.telmelin.model.response.VerficationCodeInfo;
import com.telmelin.model.service.UserService;
import com.telmelin.module.VerificationCodeActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.KeyboardUtils;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.VerificationCodeEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ActivityVerificationCodeViewModule extends BaseViewModule<VerificationCodeActivity, ActivityVerificationCodeBinding> implements View.OnClickListener {

    /**
     * Assigned by the ARouter injector in init; it is null before that, so no server call may run
     * earlier.
     */
    @Autowired
    UserService userService;

    /**
     * Replaced in onBundle; the callbacks read this field when they run, so they see the request
     * from the bundle once it is set.
     */
    private RegisterRequest registerRequest = new RegisterRequest();
    private String verifyType;
    private String phoneNumber;
    private Disposable countdownDisposable;

    public ActivityVerificationCodeViewModule(VerificationCodeActivity verificationCodeActivity, ActivityVerificationCodeBinding viewDataBinding) {
        super(verificationCodeActivity, viewDataBinding);
    }

    @Override
    public void init() {
        // Must run first: every later userService call depends on the field it fills.
        ARouter.getInstance().inject(this);
        // Makes this object the retry button's click listener through the binding's dirty-flag
        // rebind.
        mViewDataBinding.setClickListener(this);

        startCountdown();

        KeyboardUtils.openKeyboard(mContext, mViewDataBinding.edCode);

        mViewDataBinding.edCode.setListener(new VerificationCodeEditText.Listener() {
            @Override
            public void onComplete(String code) {
                // The callback reads the field registerRequest at call time, so a request replaced
                // by onBundle is the one that receives the code.
                registerRequest.setCode(code);
                verifyCode();
            }
        });

        mViewDataBinding.btnRetry.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .build());
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Missing keys leave verifyType null and fall back to an empty RegisterRequest, so the
        // screen still opens with no phone number.
        verifyType = bundle.getString("key_verifyType");
        registerRequest = (RegisterRequest) bundle.getSerializable("key_register_request");

        if (registerRequest == null) {
            registerRequest = new RegisterRequest();
        }
        // Every request from this screen is tagged with terminate type 1.
        registerRequest.setTerminateType(1);
        // Cached for resendCode, which sends the code to this number rather than reading the
        // request again.
        phoneNumber = registerRequest.getPhoneNumber();
        mViewDataBinding.tvPromptString.setText(String.format("验证码已发送至%s", phoneNumber));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) return;
        // Only btn_retry is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_retry:
                resendCode();
                break;
        }
    }


    /**
     * 验证验证码是否正确
     */
    private void verifyCode() {

        userService.checkCode(registerRequest.getPhoneNumber(), registerRequest.getCode(), new ResultCallback<VaildInfo>(mContext) {
            @Override
            public void onReturnModel(VaildInfo model) {
                if (model.isValid()) {
                    // Type "1" continues registration on the /module/start/head route with the
                    // request attached; any other type, including null, logs in with the phone
                    // number, code, login type 2 and the SMS request id saved by resendCode.
                    if ("1".equals(verifyType)) {
                        ARouter.getInstance().build("/module/start/head")
                                .withSerializable("key_register_request", registerRequest)
                                .navigation();
                        mPresenter.finish();
                    } else {
                        userService.login(registerRequest.getPhoneNumber(), registerRequest.getCode(), 2, registerRequest.getSmsRequestId(), new ResultCallback<TokenInfo>(ActivityVerificationCodeViewModule.this.mContext) {
                            @Override
                            public void onReturnModel(TokenInfo model) {
                                // The access token is stored before navigating to /module/home and
                                // finishing this screen.
                                BusinessHelper.saveLoginToken(model.getAccessToken());
                                ARouter.getInstance().build("/module/home").navigation();
                                mPresenter.finish();
                            }

                            @Override
                            public void onRequestFail(int restResultCode) {
                                super.onRequestFail(restResultCode);
                                mViewDataBinding.edCode.setEnabled(true);
                            }
                        });
                    }
                } else {
                    // A rejected code and both request failures re-enable edCode so another code
                    // can be entered.
                    mViewDataBinding.edCode.setEnabled(true);
                }

            }

            @Override
            public void onRequestFail(int restResultCode) {
                super.onRequestFail(restResultCode);
                mViewDataBinding.edCode.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // However the screen closes, the countdown stops writing to its button.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    private void startCountdown() {
        try {
            // The button stays disabled for the whole countdown and is enabled again only when the
            // count reaches 0.
            mViewDataBinding.btnRetry.setEnabled(false);

            RxTextView.text(mViewDataBinding.btnRetry).accept(String.format("重新发送(%d)S", 60));
            countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                    .take(60L)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            // Turns tick n into the seconds left: n = 0 gives 59, n = 58 gives 1
                            // and n = 59 gives 0, which the consumer treats as the end.
                            return 60 - (aLong + 1);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (aLong == 0) {
                                mViewDataBinding.btnRetry.setEnabled(true);
                                RxTextView.text(mViewDataBinding.btnRetry).accept(ResourcesUtils.getString(mContext, R.string.string_retry_code));
                            } else {
                                RxTextView.text(mViewDataBinding.btnRetry).accept(String.format("重新发送(%d)S", aLong));
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures are logged and not rethrown.
            Logger.e(e);
        }
    }

    /**
     * 请求获取验证码接口
     */
    private void resendCode() {

        // verifyType is sent in its string form, and the third argument is always empty.
        userService.sendCode(phoneNumber, String.valueOf(verifyType), "", new ResultCallback<VerficationCodeInfo>(mContext) {
            @Override
            public void onReturnModel(VerficationCodeInfo model) {
                //设置请求id 方便调用
                registerRequest.setSmsRequestId(model.getRequestId());

            }
        });
        // The countdown restarts right away, without waiting for the send to succeed.
        startCountdown();
    }
}
