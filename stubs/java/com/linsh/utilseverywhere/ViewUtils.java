/*
 * Stand-in for Utils-Everywhere's ViewUtils (com.linsh.utilseverywhere), not served.
 * b(view): the top of the visible frame of the view's window, i.e. the status bar height it
 * leaves.
 */
package com.linsh.utilseverywhere;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int b(View view) {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
