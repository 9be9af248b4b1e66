/*
 * Drives the sex-and-birthday registration step. init registers this class as the binding's click
 * listener and disables the next button, and onBundle loads the registration request. onClick
 * fills in birthday and gender on both the screen and that request. Each choice calls
 * updateNextButton, which enables the button only once a birthday is shown and a gender is picked.
 * The next click then forwards the request to the interest screen.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.module.SexBirthDayActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.PickerHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.ResourcesUtils;

public class ActivitySexBirthDayViewModule extends BaseViewModule<SexBirthDayActivity, ActivitySexBirthDayBinding> implements View.OnClickListener {

    /**
     * Set by either gender click and never cleared; updateNextButton reads it.
     */
    private boolean genderSelected = false;
    private RegisterRequest registerRequest;

    public ActivitySexBirthDayViewModule(SexBirthDayActivity target, ActivitySexBirthDayBinding binding) {
        super(target, binding);
    }

    private int gender = -1;

    @Override
    public void init() {
        // All six clickable views in the binding now route their clicks to onClick.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.button.setEnabled(false);
        mViewDataBinding.button.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // onClick writes birthday and gender into this object, so it has to be set before any
        // click arrives.
        registerRequest = (RegisterRequest) bundle.getSerializable("key_register_request");
    }

    @Override
    public void onClick(View v) {
        // Any click for which ClickUtils.a() returns true is dropped before the switch.
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            //下一步
            case R.id.btn_next:
                // The same request object, now carrying birthday and gender, is passed on under
                // the key it arrived with.
                ARouter.getInstance().build("/module/start/interest").withSerializable("key_register_request", registerRequest).navigation();
                break;
            //生日
            case R.id.tv_birth_day:
                PickerHelper.showDateTimePicker(mContext, (date, view) -> {

                    String birthday = DateUtils.format(date, "yyyy-MM-dd");
                    // The text has to be set before updateNextButton runs, because that check
                    // reads the view's text rather than the request.
                    mViewDataBinding.birthdayText.setText(birthday);
                    registerRequest.setBirthday(birthday);
                    updateNextButton();
                });
                break;
            //男
            case R.id.iv_male:
            case R.id.tv_male:
                genderSelected = true;
                // Gender 1 shows the male icon and dark text as selected and greys the female
                // side; the female branch mirrors this with 0.
                gender = 1;
                updateNextButton();
                mViewDataBinding.femaleImage.setImageResource(R.drawable.icon_female);
                mViewDataBinding.maleImage.setImageResource(R.drawable.icon_malec);
                mViewDataBinding.femaleText.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_cccccc));
                mViewDataBinding.maleText.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
                registerRequest.setGender(1);
                break;
            //女
            case R.id.iv_female:
            case R.id.tv_female:
                genderSelected = true;
                gender = 0;
                updateNextButton();
                mViewDataBinding.femaleImage.setImageResource(R.drawable.icon_femalec);
                mViewDataBinding.maleImage.setImageResource(R.drawable.icon_male);
                mViewDataBinding.femaleText.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
                mViewDataBinding.maleText.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_cccccc));
                registerRequest.setGender(0);
                break;
            default:
                break;
        }
    }


    private void updateNextButton() {
        // Example: with a gender picked but no date yet, the text is empty and the button stays
        // disabled; once a date is chosen, the same check enables it.
        if (TextUtils.isEmpty(mViewDataBinding.birthdayText.getText().toString()) || !genderSelected) {
            mViewDataBinding.button.setEnabled(false);
        } else {
            mViewDataBinding.button.setEnabled(true);
        }
    }
}
