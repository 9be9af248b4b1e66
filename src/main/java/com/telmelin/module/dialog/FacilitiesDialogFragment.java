/*
 * Displays a list of facilities, passed in the fragment arguments, inside a rounded dialog with
 * two bottom buttons: one shows a placeholder toast and the other closes the dialog. onCreate sets
 * the untitled floating style. onBundle reads the key_facilities parcelable list into a
 * FacilitiesAdapter bound to the layout and styles the panel and buttons. The remaining lifecycle
 * overrides only log.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.adapter.FacilitiesAdapter;
import com.telmelin.databinding.FragmentDialogFacilitiesBinding;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.common.utils.CollectionUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/normal/facilities", group = "dialog")
public class FacilitiesDialogFragment extends BaseDialogFragment<FragmentDialogFacilitiesBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_facilities;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        GradientDrawable background = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 5.0F))
                .a();
        mViewDataBinding.content.setBackground(background);
        Logger.e("test", "onBundle");
        // The adapter starts empty; its rows come from replaceAll below once the arguments have
        // been read.
        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(null, null);
        mViewDataBinding.setAdapter(facilitiesAdapter);
        Dialog dialog = getDialog();
        // getDialog() is null-checked here, and when it is null only the outside-touch setting is
        // skipped.
        if (dialog!=null){
            // Touching outside does not close this dialog, which leaves btnKnow as the in-content
            // way out.
            dialog.setCanceledOnTouchOutside(false);
        }
        // bundle is dereferenced directly, so it must be non-null; the list is expected under
        // key_facilities.
        ArrayList list = bundle.getParcelableArrayList("key_facilities");
        // A missing or empty list leaves the adapter with no rows.
        if (CollectionUtils.isNotEmpty(list)){
            facilitiesAdapter.replaceAll(list);
        }
        // Bottom-left corner rounded
        float[] checkRadii = new float[8];
        // Indices 6 and 7 are the last x/y radius pair of the eight-slot array; every other slot
        // stays 0.
        checkRadii[6] = DensityUtil.a(mContext, 5.0F);
        checkRadii[7] = DensityUtil.a(mContext, 5.0F);
        GradientDrawable background2 = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.color_f5f5f5))
                .a(checkRadii)
                .a();
        mViewDataBinding.btnCheck.setBackground(background2);
        // Bottom-right corner rounded
        float[] knowRadii = new float[8];
        // Indices 4 and 5 are the third x/y pair, so only that one corner gets the 5-unit radius.
        knowRadii[4] = DensityUtil.a(mContext, 5.0F);
        knowRadii[5] = DensityUtil.a(mContext, 5.0F);
        GradientDrawable background3 = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .a(knowRadii)
                .a();
        mViewDataBinding.btnKnow.setBackground(background3);
        RxView.clicks(mViewDataBinding.btnCheck)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The check button only shows a centered fixed message and has no other
                        // action.
                        Toasty.center(mContext, "敬请期待").show();
                    }
                });
        RxView.clicks(mViewDataBinding.btnKnow)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // This is the only button in the content that closes the dialog.
                        dismiss();
                    }
                });
    }

    /**
     * This override and onResume only write lifecycle trace lines under the test tag.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e("test", "onActivityCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("test", "onResume");
    }
}
