/*
 * Toasts drawn with the toast_layout view: normal at the system's place, center in the middle of
 * the screen, success with the tick shown. Each returns the Toast for the caller to show.
 */
package com.dalbenix.base.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dalbenix.base.databinding.ToastLayoutBinding;

public final class Toasty {
    private Toasty() {
    }

    private static Toast make(Context context, String text, int duration, boolean withIcon) {
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(text);
        binding.toastIcon.setVisibility(withIcon ? View.VISIBLE : View.GONE);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(binding.getRoot());
        return toast;
    }

    public static Toast normal(Context context, String text) {
        return normal(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, String text, int duration) {
        return make(context, text, duration, false);
    }

    public static Toast center(Context context, String text) {
        return center(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast center(Context context, String text, int duration) {
        Toast toast = make(context, text, duration, false);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast success(Context context, String text) {
        return make(context, text, Toast.LENGTH_SHORT, true);
    }
}
