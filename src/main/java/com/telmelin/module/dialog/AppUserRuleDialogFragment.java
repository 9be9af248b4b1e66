/*
 * Shows an untitled dialog fragment, registered as a route, with a white rounded content panel
 * that closes when the area around it is tapped. onCreate picks the floating dialog style before
 * the dialog is built. onBundle then styles the content and wires the tap handling. onBundle calls
 * getDialog() without a null check, so it has to run after the dialog exists.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.databinding.FragmentDialogRuleBinding;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.tools.ResourcesUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/normal/user/rule", group = "dialog")
public class AppUserRuleDialogFragment extends BaseDialogFragment<FragmentDialogRuleBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_rule;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than onBundle.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        setCancelable(true);
        // With both settings on, a back press or a touch outside the window closes the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        GradientDrawable background = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 2.0F))
                .a();
        mViewDataBinding.content.setBackground(background);
        // A clickable content view consumes its own taps, so only taps on the root area around it
        // reach the dismiss handler below.
        mViewDataBinding.content.setClickable(true);

        // Tapping anywhere on the root closes the dialog
        RxView.clicks(mViewDataBinding.getRoot())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        dismiss();
                    }
                });
    }
}
