/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), not served:
 * every setting a picker builder collects, under the short field names the callers use.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    /** options picker: submit listener, and whether each of the three wheels wraps around */
    public OnOptionsSelectListener a;
    public boolean cyclic1, cyclic2, cyclic3;
    /** time picker: submit listener, change listener, custom layout listener */
    public OnTimeSelectListener b;
    public OnTimeSelectChangeListener c;
    public CustomListener e;
    /** which of year, month, day, hour, minute, second are shown */
    public boolean[] s = {true, true, true, false, false, false};
    /** selected date, range start and end, range years */
    public Calendar t, u, v;
    public int w, x;
    /** cyclic, lunar */
    public boolean y, z;
    /** labels of the six (or three) wheels and their x offsets */
    public String A, B, C, D, E, F;
    public int G, H, I, J, K, L;
    /** custom layout resource, decor view, gravity of the wheel texts, context */
    public int M;
    public ViewGroup N;
    public int O = Gravity.CENTER;
    public Context P;
    /** submit, cancel and title texts */
    public String Q, R_2, S;
    /** colours: submit, cancel, title, wheel background, title bar background */
    public int T = 0xFF057DFF, U = 0xFF057DFF, V = Color.BLACK, W = Color.WHITE, X = 0xFFF5F5F5;
    /** text sizes (sp): submit and cancel, title, wheels */
    public int Y = 17, Z = 18, aa = 18;
    /** colours: unselected text, selected text, divider; background resource */
    public int ab = 0xFFA8A8A8, ac = 0xFF2A2A2A, ad = 0xFFD5D5D5, ae;
    public float af = 1.6f;
    /** shown in a dialog, cancelled by a touch outside, label only on the centre line */
    public boolean ag, ah = true, ai = true;
    public WheelView.DividerType ak = WheelView.DividerType.FILL;

    public PickerOptions(int type) {
        this.type = type;
    }
}
