/*
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), not served. Holds
 * the picker's content (contentContainer) and shows it either in a Dialog (isDialog) or laid over
 * the bottom of the activity's window on a dimmed backdrop; a touch outside closes it when the
 * options allow. No show animation is played.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    protected View clickView;
    private final Context context;
    private FrameLayout rootView;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;
    private boolean outsideCancelable = true;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog() ? Gravity.CENTER : Gravity.BOTTOM));
        contentContainer.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideCancelable) {
                    dismiss();
                }
            }
        });
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setCanceledOnTouchOutside(outsideCancelable);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDismissed();
                }
            });
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
    }

    /**
     * Empty in this stub, whereas the library's initAnim loads the slide-in and slide-out
     * animations that show and dismiss play when not in a dialog.
     */
    protected void initAnim() {
    }

    /**
     * Puts the library's layout (title bar with cancel, title and submit over the wheel row) into
     * the content, styled from the options, and returns the wheel row. Submit runs onSubmit, then
     * both buttons dismiss.
     */
    LinearLayout inflateStockLayout(final Runnable onSubmit) {
        // The options' custom layout (M) and CustomListener (e) are ignored in this stub, which
        // always inflates the stock layout; the library inflates the caller's layout instead and
        // passes it to customLayout when a CustomListener is set.
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        Button submit = (Button) findViewById(R.id.btnSubmit);
        Button cancel = (Button) findViewById(R.id.btnCancel);
        submit.setText(TextUtils.isEmpty(mPickerOptions.Q) ? submit.getText() : mPickerOptions.Q);
        cancel.setText(TextUtils.isEmpty(mPickerOptions.R_2) ? cancel.getText() : mPickerOptions.R_2);
        title.setText(mPickerOptions.S == null ? "" : mPickerOptions.S);
        submit.setTextColor(mPickerOptions.T);
        cancel.setTextColor(mPickerOptions.U);
        title.setTextColor(mPickerOptions.V);
        submit.setTextSize(mPickerOptions.Y);
        cancel.setTextSize(mPickerOptions.Y);
        title.setTextSize(mPickerOptions.Z);
        findViewById(R.id.rv_topbar).setBackgroundColor(mPickerOptions.X);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit.run();
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout wheels = (LinearLayout) findViewById(R.id.timepicker);
        wheels.setBackgroundColor(mPickerOptions.W);
        return wheels;
    }

    protected void setDialogOutSideCancelable() {
        setOutSideCancelable(mPickerOptions.ah);
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    public boolean isDialog() {
        return mPickerOptions.ag;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void show() {
        // In this stub a second call while already shown is not ignored, so rootView is added to
        // decor again; the library returns at once when the picker is already showing.
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup decor = mPickerOptions.N != null ? mPickerOptions.N
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mDialog != null) {
            // The view is removed at once in this stub, whereas the library first plays its out
            // animation and removes the view after it ends.
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            onDismissed();
        }
    }

    private void onDismissed() {
        if (showing) {
            showing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }
}
