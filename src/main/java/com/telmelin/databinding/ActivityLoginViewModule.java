/*
 * Drives the login screen on top of ActivityLoginBinding. init fills the phone and password fields
 * from stored preferences, hands them to the binding for two-way text, registers this object as
 * the click listener of the bound views and starts watching input to enable the login button.
 * onClick dispatches on view id to navigation routes, third-party login entry points, the
 * password/code mode toggle and doLogin. passwordMode is the only state the toggle keeps, and it
 * decides which input container is visible and which label tvCut shows.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.lzy.okgo.OkGo;
import com.telmelin.R;
import com.telmelin.module.LoginActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.ui.common.ViewDisplayHelper;
import com.dalbenix.base.ui.dialog.LoadingDialog;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.alipay.entity.AuthResult;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXUserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class ActivityLoginViewModule extends BaseViewModule<LoginActivity, ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Owned here and shared with the binding; its inverse listeners write typed text back into
     * these fields, so doLogin reads what the user entered.
     */
    private ObservableField<String> phoneField = new ObservableField<>();
    private ObservableField<String> passwordField = new ObservableField<>();
    /**
     * False until the first tv_cut tap; each tap flips it.
     */
    private boolean passwordMode;
    private LoadingDialog loadingDialog;

    public ActivityLoginViewModule(LoginActivity activity, ActivityLoginBinding binding) {
        super(activity, binding);
    }


    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        // Built once and shown from onClick for iv_weixin; the user can dismiss it with back or by
        // touching outside.
        loadingDialog = LoadingDialog.getBuilder(mContext).setMessage("微信登录中...").setCancelable(true).setCancelOutside(true).create();


        String phone = PreferenceHelper.getValue("key_phone_number", "");
        String password = PreferenceHelper.getValue("key_password", "");

        // An empty stored value leaves the field unset instead of pushing a blank string into the
        // edit text.
        if (!TextUtils.isEmpty(phone)) {
            phoneField.set(phone);
        }

        if (!TextUtils.isEmpty(password)) {
            passwordField.set(password);
        }

        // Registers the fields on the binding and schedules a bind that copies the stored values
        // into etPhone and etPassword.
        mViewDataBinding.setPhoneField(phoneField);
        mViewDataBinding.setPasswordField(passwordField);
        mViewDataBinding.setCutText("验证码登录");


        mViewDataBinding.btnSecondary.setBackground(ViewDisplayHelper.normalButtonBg(mPresenter).build());
        mViewDataBinding.btnLogin.setBackground(ViewDisplayHelper.normalButtonBg(mPresenter).build());

        // One listener serves every clickable bound view; onClick separates them by id.
        mViewDataBinding.setClickListener(this);

        observeInputs();

        mViewDataBinding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the DONE action is consumed, and it returns true even when the length check
                // fails, so the keyboard's default handling does not run; other actions return
                // false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mViewDataBinding.etPhone.getText().toString().length() == 11 && mViewDataBinding.etPassword.getText().toString().length() >= 6) {

                        doLogin();

                    }
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void observeInputs() {

        // enables the login button once an 11-digit phone number and a password of at least 6 characters are entered
        Observable.combineLatest(RxTextView.textChanges(mViewDataBinding.etPhone), RxTextView.textChanges(mViewDataBinding.etPassword), new BiFunction() {

            @Override
            public Object apply(Object o, Object o2) throws Exception {
                return isFormValid((CharSequence) o, (CharSequence) o2);
            }

            // Example: an 11-character phone and a 5-character password give false, one more
            // password character gives true. combineLatest waits for both streams and textChanges
            // emits the current text on subscribe, so the first check runs at once; focus moves to
            // etPassword on every emission while the phone length is 11.
            public Boolean isFormValid(CharSequence username, CharSequence password) {
                if (username.length() == 11) {
                    // 已输入完成,自动获取焦点
                    mViewDataBinding.etPassword.requestFocus();
                }

                return username.length() == 11 && password.length() >= 6;
            }
        }).compose(mPresenter.<Boolean>bindToLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean formValid) throws Exception {
                updateButton(formValid);
            }

            public void updateButton(Boolean formValid) throws Exception {
                mViewDataBinding.btnLogin.setEnabled(formValid);
            }
        });
    }

    private void doLogin() {
        // phoneField holds etPhone's text through the binding's inverse listener.
        String phoneNumber = phoneField.get();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toasty.center(mContext, "手机号不能为空").show();
        } else {
            // The format check runs only for a non-empty number; each failure shows a centred
            // toast and stops before navigation.
            if (!StringUtils.checkMobileFormat(phoneNumber)) {
                Toasty.center(mContext, "请输入正确的手机号").show();
            } else {
                // 清空原来的认证信息
                if (OkGo.getInstance().getCommonHeaders() != null) {
                    OkGo.getInstance().getCommonHeaders().remove("Authorization");
                }

                ARouter.getInstance().build("/module/home").navigation();
            }
        }
    }

    public void onWeChatUserInfo(WXUserInfo wxUserInfo) {

    }


    public void loginWithAlipay() {
        // Starts authorization through AliPayApi.auth; a failure callback shows a centred toast.
        AliPayApi.auth(mPresenter, "", new AliPayApi.onAliPayAuthCallback() {
            @Override
            public void onAuthResult(AuthResult authResult) {

            }

            @Override
            public void onAuthFailure() {
                Toasty.center(mContext, "支付宝登录失败").show();

            }
        });
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true the click is ignored entirely.
        if (ClickUtils.a()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_weixin: {
                // The dialog is shown before WeChatApi.login starts.
                loadingDialog.show();

                WeChatApi.login(mContext);

                break;
            }

            case R.id.iv_alipay: {
                loginWithAlipay();

                break;
            }
            case R.id.tv_register: {
                ARouter.getInstance().build("/module/register").navigation();
                break;
            }

            case R.id.tv_cut: {
                // Each tap reverses three things: which of passwordContent and codeContent is
                // visible, whether tvFindPassword shows, and the label passed to setCutText, which
                // the binding writes into tvCut. INVISIBLE keeps the hidden view's space, so the
                // layout does not shift.
                if (passwordMode) {
                    mViewDataBinding.passwordContent.setVisibility(View.INVISIBLE);
                    mViewDataBinding.codeContent.setVisibility(View.VISIBLE);

                    // 显示忘记密码
                    mViewDataBinding.tvFindPassword.setVisibility(View.VISIBLE);

                    passwordMode = false;

                    mViewDataBinding.setCutText("验证码登录");
                } else {
                    mViewDataBinding.passwordContent.setVisibility(View.VISIBLE);
                    mViewDataBinding.codeContent.setVisibility(View.INVISIBLE);

                    // 隐藏忘记密码
                    mViewDataBinding.tvFindPassword.setVisibility(View.INVISIBLE);

                    passwordMode = true;

                    mViewDataBinding.setCutText("密码登录");
                }

                break;
            }


            case R.id.btn_login: {
                // Same path as the keyboard DONE action.
                doLogin();

                break;
            }
            case R.id.tv_find: {
                ARouter.getInstance().build("/module/find/password").navigation();

                break;
            }
        }
    }


}
