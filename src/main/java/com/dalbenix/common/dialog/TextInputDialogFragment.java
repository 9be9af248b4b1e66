/*
 * A floating dialog with an editable text field and cancel and confirm buttons. onBundle fills in
 * the title (hidden when empty), the text, the hint and the confirm label from the arguments. It
 * also stores the event keys for cancel and confirm and whether a tap outside dismisses the
 * dialog. A button press dismisses the dialog and sends the result to a registered Callback, or,
 * when there is none, as an EventBus message under the stored key.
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
import com.dalbenix.common.databinding.FragmentDialogTextInputZxlCommonBinding;

@Route(path = "/zxl/input/text", group = "common")
public class TextInputDialogFragment extends CommonDialogFragment<FragmentDialogTextInputZxlCommonBinding> implements View.OnClickListener {

    private String confirmMessage;
    private String cancelMessage;
    private Callback callback;
    /**
     * False until onBundle reads it; it is applied to the dialog in both onActivityCreated and
     * onBundle.
     */
    private boolean outsideCancelable = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_text_input_zxl_common;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setClickListener(this);
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog with no title bar, using the float style.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_float_style);
    }

    @Override
    protected void onBundle(Bundle bundle) {

        String title = bundle.getString("dialog_fragment_title", "");
        if (!TextUtils.isEmpty(title)) {
            mViewDataBinding.titleText.setText(title);
        } else {
            mViewDataBinding.titleText.setVisibility(View.GONE);
        }
        String content = bundle.getString("dialog_fragment_text", "");
        mViewDataBinding.contentEdit.setText(content);
        String hintText = bundle.getString("dialog_fragment_hint", "");
        mViewDataBinding.contentEdit.setHint(hintText);
        String confirmText = bundle.getString("dialog_fragment_confirm", "");
        if (!TextUtils.isEmpty(confirmText)) {
            mViewDataBinding.rightButton.setText(confirmText);
        }
        // Each event key defaults to "undefined" when it is not supplied.
        cancelMessage = bundle.getString("dialog_confirm_cancel", "undefined");
        confirmMessage = bundle.getString("dialog_confirm_confirm", "undefined");
        outsideCancelable = bundle.getBoolean("dialog_fragment_outsiede_cancelable", false);

        getDialog().setCanceledOnTouchOutside(outsideCancelable);

        super.onBundle(bundle);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped unless passesInterval(500) passes, which throttles repeated taps.
        if (!EventHelper.create().passesInterval(500)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
            // Cancel always posts the cancel key with an empty payload.
            EventBusHelper.post(EventBusMessage.assembleMessage(cancelMessage, ""));
        } else if (id == R.id.btn_confirm) {
            dismiss();
            // A registered callback takes precedence, and when it is present no EventBus message
            // is posted for confirm.
            if (callback != null) {
                callback.onConfirm(mViewDataBinding.contentEdit.getText().toString());
                return;
            }
            EventBusHelper.post(EventBusMessage.assembleMessage(confirmMessage, mViewDataBinding.contentEdit.getText().toString()));
        }
        // Reached after cancel, after a confirm with no callback, or after any other clickable
        // view; it dismisses only when outside taps are allowed.
        if (outsideCancelable) dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm(String text);
    }
}
