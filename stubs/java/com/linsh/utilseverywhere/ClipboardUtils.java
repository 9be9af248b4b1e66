/*
 * Stand-in for Utils-Everywhere's ClipboardUtils (com.linsh.utilseverywhere), not served.
 * a() reads the clipboard's text (null when empty), a(text) puts text on it.
 */
package com.linsh.utilseverywhere;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static String a() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void a(String text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
