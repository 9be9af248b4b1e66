/*
 * Shows a single-button message dialog whose title, detail text and button label come from Bundle
 * keys read in onBundle. Empty texts hide their views. A click is handled only when EventHelper's
 * 500 ms interval check passes. The confirm button posts a "dialog_alert_click" EventBus message
 * and dismisses. Other views bound to the click listener dismiss only when outside-cancel was
 * requested.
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
import com.dalbenix.common.databinding.FragmentDialogAlertZxlCommonBinding;

/**
 * 内容展示
 */
@Route(path = "/zxl/normal/alert", group = "common")
public class AlertDialogFragment extends CommonDialogFragment<FragmentDialogAlertZxlCommonBinding>
        implements View.OnClickListener {

    /**
     * Stays false until onBundle reads it. Besides the dialog setting, it also decides whether
     * non-confirm clicks dismiss.
     */
    private boolean cancelableOutside;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_alert_zxl_common;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Routes every click bound through the layout's clickListener variable into onClick below.
        mViewDataBinding.setClickListener(this);
        // onBundle applies the same setting, so whichever of the two runs last, the dialog matches
        // the field's current value.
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
        // A missing or empty title hides the view, so no blank line is left in the dialog.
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
        // An empty confirm label keeps the button text from the layout.
        String confirm = bundle.getString("dialog_fragment_confirm", "");
        if (!TextUtils.isEmpty(confirm)) {
            mViewDataBinding.actionButton.setText(confirm);
        }
        // Defaults to false, so touches outside do not cancel unless the sender asks for it with
        // this exact key.
        cancelableOutside = bundle.getBoolean("dialog_fragment_outsiede_cancelable", false);
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        // The base call comes last so a viewCallback's onBind sees the views already filled and
        // can override them.
        super.onBundle(bundle);
    }

    @Override
    public void onClick(View view) {
        // Clicks that fail EventHelper's 500 ms interval check do nothing at all.
        if (EventHelper.create().passesInterval(500L)) {
            if (view.getId() == R.id.btn_confirm) {
                EventBusHelper.post(EventBusMessage.assembleMessage("dialog_alert_click", ""));
                dismiss();
            } else {
                // A click on any view other than btn_confirm closes the dialog only when
                // outside-cancel is enabled.
                if (cancelableOutside) {
                    dismiss();
                }
            }
        }
    }


}
