/*
 * Drives the phone-binding screen. init injects UserService, shares an ObservableField with the
 * binding for two-way phone text, and enables the next button only at 11 characters. onBundle
 * takes the RegisterRequest passed in, or creates a new one. Pressing next checks whether the
 * number is already registered. If it is not, the screen requests an SMS code, records the number
 * and request id in the RegisterRequest, and routes to the verification code screen with it.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.RegisteredInfo;
import com.telmelin.model.response.VerficationCodeInfo;
import com.telmelin.model.service.UserService;
import com.telmelin.module.BindingPhoneActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.Toasty;

import io.reactivex.functions.Consumer;

public class ActivityBindingPhoneViewModule extends BaseViewModule<BindingPhoneActivity, ActivityBindingPhoneBinding>
        implements View.OnClickListener {
    /**
     * The ARouter injection in init resolves this from "/api/user". onClick calls it, so init must
     * run before any click.
     */
    @Autowired
    UserService userService;

    /**
     * The same instance is handed to the binding, whose inverse listener writes edited text into
     * it, so phone.get() in onClick returns the typed text.
     */
    private ObservableField<String> phone = new ObservableField<>();

    /**
     * Set in onBundle. onClick writes the phone number and request id into it, so onBundle must
     * have run before next is pressed.
     */
    private RegisterRequest registerRequest;

    public ActivityBindingPhoneViewModule(BindingPhoneActivity activity, ActivityBindingPhoneBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        mViewDataBinding.setPhone(phone);
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.nextButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        RxTextView.textChanges(mViewDataBinding.phoneEditText).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateSubmitEnabled(charSequence);
            }

            // enable "next" only for an 11-digit phone number
            public void updateSubmitEnabled(CharSequence charSequence) {
                // Counts characters, not digits: 10 characters disable the button, 11 enable it,
                // and 12 disable it again.
                mViewDataBinding.nextButton.setEnabled(charSequence.length() == 11);
            }
        });
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // A missing extra gives a fresh RegisterRequest, so later setters always have an object to
        // write to.
        registerRequest = (RegisterRequest) bundle.getSerializable("key_register_request");
        if (registerRequest == null) {
            registerRequest = new RegisterRequest();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            case R.id.next_button:
                // The number is read once and captured, so both service calls and the stored
                // request use the same value even if the text changes meanwhile.
                String phoneNumber = phone.get();
                userService.checkAccount(phoneNumber, String.valueOf(2), new ResultCallback<RegisteredInfo>(mContext) {
                    @Override
                    public void onReturnModel(RegisteredInfo returnModel) {
                        handleRegisteredInfo(returnModel);
                    }

                    public void handleRegisteredInfo(RegisteredInfo returnModel) {
                        // A registered number ends the flow with a toast. Only an unregistered one
                        // goes on to request a code.
                        if (returnModel.isRegistered()) {
                            Toasty.center(ActivityBindingPhoneViewModule.this.mContext, "手机号码已注册使用").show();
                        } else {
                            userService.sendCode(phoneNumber, "1", "",
                                    new ResultCallback<VerficationCodeInfo>(ActivityBindingPhoneViewModule.this.mContext) {
                                        @Override
                                        public void onReturnModel(VerficationCodeInfo returnModel) {
                                            handleVerificationCode(returnModel);
                                        }

                                        public void handleVerificationCode(VerficationCodeInfo returnModel) {
                                            // The request id from the code response is stored next
                                            // to the number, so the verification screen receives
                                            // both inside one serialized request.
                                            registerRequest.setPhoneNumber(phoneNumber);
                                            registerRequest.setSmsRequestId(returnModel.getRequestId());
                                            // Sends the request under key_register_request, the
                                            // same key onBundle reads, together with
                                            // key_verifyType "1".
                                            ARouter.getInstance().build("/module/verification/code")
                                                    .withSerializable("key_register_request", registerRequest)
                                                    .withString("key_verifyType", "1")
                                                    .navigation();
                                        }
                                    });
                        }
                    }
                });
                break;
        }
    }
}
