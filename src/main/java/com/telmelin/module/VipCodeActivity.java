/*
 * Screen on activity_vip_code with a themed toolbar: colour color_3296fa, white title text and a
 * white back arrow. It then initialises its ActivityVipCodeViewModule. Unlike the other screens
 * here, it has no @Route annotation.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.telmelin.R;
import com.telmelin.databinding.ActivityVipCodeBinding;
import com.telmelin.databinding.ActivityVipCodeViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

public class VipCodeActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast depends on getLayoutId returning activity_vip_code.
        return createVipCodeViewModule((ActivityVipCodeBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(ResourcesUtils.getColor(this, R.color.color_3296fa));
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.white));
        setNavigationIcon(R.drawable.icon_arrow_back_white);
        // The base setStatusBar is not used here; StatusBarUtil.a receives the same color_3296fa
        // as the toolbar.
        StatusBarUtil.a(this, ResourcesUtils.getColor(this, R.color.color_3296fa), 0);
        ((ActivityVipCodeViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_code;
    }

    protected ActivityVipCodeViewModule createVipCodeViewModule(final ActivityVipCodeBinding binding) {
        // Protected factory that a subclass can override to supply another module.
        return new ActivityVipCodeViewModule(this, binding);
    }

}
