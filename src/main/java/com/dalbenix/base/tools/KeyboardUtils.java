/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager, doing
 * nothing when that service is absent.
 */
package com.dalbenix.base.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final  class KeyboardUtils {

    // 打开软键盘
    public static void openKeyboard(Context contexts, View textView) {
        InputMethodManager imm = (InputMethodManager) contexts.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.showSoftInput(textView, InputMethodManager.SHOW_FORCED);
            // After the direct request for the view, a forced window-wide toggle is sent as a
            // second request.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 关闭软键盘
    public static boolean closeKeyboard(Context context, View textView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true when no service exists, otherwise the result of the hide request.
        return imm == null || imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

}
