/*
 * Shows a new-version prompt built from a VersionInfo serialized into the arguments. Its update
 * description is listed one line per row. The update button does not download anything itself.
 * When version info is present it posts the VersionInfo on EventBus under "key_download" for
 * another component. When it is missing it shows a toast and starts VersionService, and both paths
 * dismiss the dialog. A forced update also makes the dialog non-cancelable, and outside taps never
 * close it.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.adapter.UpdateMessageAdapter;
import com.telmelin.databinding.FragmentDialogUpdateBinding;
import com.telmelin.model.bean.VersionInfo;
import com.telmelin.service.VersionService;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/normal/update", group = "dialog")
public class UpdateDialogFragment extends BaseDialogFragment<FragmentDialogUpdateBinding> {
    private VersionInfo versionInfo;
    private UpdateMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_update;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onBundle(Bundle bundle) {
        super.onBundle(bundle);

        GradientDrawable content = new ShapeBuilder()
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 5))
                .a();
        mViewDataBinding.content.setBackground(content);

        Logger.e("test", "onBundle");
        // Created with null arguments; rows arrive only through replaceAll below.
        adapter = new UpdateMessageAdapter(null, null);
        mViewDataBinding.setAdapter(adapter);

        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog, so
        // the call is guarded.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        versionInfo = (VersionInfo) bundle.getSerializable("key_info");
        if (versionInfo != null) {
            mViewDataBinding.tvTitle.setText(TextUtils.isEmpty("") ? "\u65b0\u7248\u672c\u5347\u7ea7" : "");

            String updateDescription = versionInfo.getUpdateDescription();

            if (!TextUtils.isEmpty(updateDescription)) {
                // Each newline-separated line becomes one row, e.g. "Fix crash\nFaster login"
                // gives two rows; split drops trailing empty strings, and an empty or null
                // description leaves the list empty.
                List<String> list = Arrays.asList(updateDescription.split("\n"));
                adapter.replaceAll(list);
            }
        }

        mViewDataBinding.btnUpdate.setBackground(NormalConfigHelper.createShapeBuilder(mContext).a());
        // throttleFirst passes one tap per 500 ms window, so a double tap posts only once.
        RxView.clicks(mViewDataBinding.btnUpdate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (versionInfo != null) {
                            EventBusHelper.post(EventBusMessage.assembleMessage("key_download", versionInfo));
                        } else {
                            Toasty.center(mContext, "\u7248\u672c\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5").show();
                            // Fetch the version information again.
                            mContext.startService(new Intent(mContext, VersionService.class));
                        }
                        // Runs on both branches, so the dialog always closes after a passed tap.
                        dismiss();
                    }
                });
        if (versionInfo != null && versionInfo.isForceUpdate()) {
            // Only a forced update disables cancel; otherwise the back button can still close the
            // dialog while outside taps cannot.
            setCancelable(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e("test", "onActivityCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("test", "onResume");
    }
}
