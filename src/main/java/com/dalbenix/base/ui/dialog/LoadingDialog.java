/*
 * Small progress dialog with a message, made through its Builder (message, whether back cancels
 * it, whether a touch outside does).
 */
package com.dalbenix.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The private constructor means dialogs are made only through Builder.create.
 */
public class LoadingDialog extends Dialog {
    private LoadingDialog(Context context) {
        super(context);
    }

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * By default back cancels the dialog and a touch outside does not.
         */
        private boolean cancelable = true;
        private boolean cancelOutside;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // Sizes are given in dp and turned into pixels: at density 2 the padding is 40px and
            // the corners 16px.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // An alpha of 0xCC makes the panel about 80% opaque black.
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            content.setBackground(background);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            // A null message leaves the text empty, but the view stays in the layout with its top
            // padding.
            text.setText(message);
            text.setPadding(0, padding / 2, 0, 0);
            content.addView(text);

            LoadingDialog dialog = new LoadingDialog(context);
            // This must come before setContentView, because requesting a window feature after the
            // content is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            if (dialog.getWindow() != null) {
                // The transparent window background leaves only the rounded panel visible, without
                // the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so cancelOutside
            // true makes the dialog cancelable even when cancelable is false.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
