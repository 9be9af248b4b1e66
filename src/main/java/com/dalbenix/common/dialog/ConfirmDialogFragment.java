/*
 * Shows a two-button confirm dialog filled from bundle strings in the same way as the alert
 * dialog, plus per-instance event tags for each button. After a 500 ms interval check, a button
 * click dismisses and then reports. It reports to the Callback set through setCallback, or, when
 * none is set, as an EventBus message tagged with cancelTag or confirmTag. The nested Confirm
 * class lets callers implement only onConfirm.
 */
package com.dalbenix.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.common.EventHelper;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.FragmentDialogConfirmZxlCommonBinding;

/**
 * 确认弹框
 */
@Route(path = "/zxl/normal/confirm", group = "common")
public class ConfirmDialogFragment extends CommonDialogFragment<FragmentDialogConfirmZxlCommonBinding>
        implements View.OnClickListener {

    private boolean cancelableOutside = false;
    /**
     * Both tags fall back to "undefined" when the bundle lacks them, so events are still posted,
     * under that tag.
     */
    private String cancelTag;
    private String confirmTag;
    /**
     * When non-null, replaces EventBus posting for both buttons.
     */
    private Callback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_confirm_zxl_common;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setClickListener(this);
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置固定样式
        setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        String title = bundle.getString("dialog_fragment_title", "");
        if (!TextUtils.isEmpty(title)) {
            mViewDataBinding.titleTextView.setText(title);
        } else {
            mViewDataBinding.titleTextView.setVisibility(View.GONE);
        }
        String text = bundle.getString("dialog_fragment_text", "");
        if (!TextUtils.isEmpty(text)) {
            mViewDataBinding.detailTextView.setText(text);
        } else {
            mViewDataBinding.detailTextView.setVisibility(View.GONE);
        }
        String confirm = bundle.getString("dialog_fragment_confirm", "");
        if (!TextUtils.isEmpty(confirm)) {
            mViewDataBinding.rightButton.setText(confirm);
        }
        String cancel = bundle.getString("dialog_fragment_cancel", "");
        if (!TextUtils.isEmpty(cancel)) {
            mViewDataBinding.leftButton.setText(cancel);
        }

        // KeyValueDialogFragment reacts to the tag values "dialog_confirm_cancel" and
        // "dialog_confirm_confirm". A confirm dialog whose bundle carries those strings therefore
        // drives that fragment.
        cancelTag = bundle.getString("dialog_confirm_cancel", "undefined");
        confirmTag = bundle.getString("dialog_confirm_confirm", "undefined");

        cancelableOutside = bundle.getBoolean("dialog_fragment_outsiede_cancelable", false);
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        super.onBundle(bundle);
    }

    @Override
    public void onClick(View view) {
        if (EventHelper.create().passesInterval(500L)) {
            int id = view.getId();
            // In each branch the dialog is dismissed first and the result is reported afterwards.
            if (id == R.id.btn_cancel) {
                dismiss();
                if (null != callback) {
                    callback.onCancel();
                } else {
                    // With no callback, the event carries only the tag and an empty payload, so
                    // listeners must tell buttons apart by tag.
                    EventBusHelper.post(EventBusMessage.assembleMessage(cancelTag, ""));
                }
            } else if (id == R.id.btn_confirm) {
                dismiss();
                if (null != callback) {
                    callback.onConfirm();
                } else {
                    EventBusHelper.post(EventBusMessage.assembleMessage(confirmTag, ""));
                }
            }
            // This runs after any click that passed the interval check, including the buttons. For
            // views other than the two buttons it is the only way to close.
            if (cancelableOutside) {
                dismiss();
            }
        }

    }

    /**
     * Returns this so it can be chained after construction. The callback lives only in this field,
     * not in the bundle.
     */
    public ConfirmDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Its onCancel is empty. With such a callback set, pressing cancel only dismisses and posts no
     * event.
     */
    public static abstract class Confirm implements Callback {

        @Override
        public void onCancel() {
        }
    }

    /**
     * Receives button results in place of EventBus when set on the fragment.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

}
