/*
 * Pairs the VIP code activity with its layout binding through the base view module; init does no
 * setup, so the screen shows the binding's starting state.
 */
package com.telmelin.databinding;

import com.telmelin.module.VipCodeActivity;
import com.dalbenix.base.library.base.BaseViewModule;

public class ActivityVipCodeViewModule extends BaseViewModule<VipCodeActivity, ActivityVipCodeBinding> {
    public ActivityVipCodeViewModule(VipCodeActivity vipCodeActivity, ActivityVipCodeBinding binding) {
        super(vipCodeActivity, binding);
    }

    @Override
    public void init() {

    }
}
