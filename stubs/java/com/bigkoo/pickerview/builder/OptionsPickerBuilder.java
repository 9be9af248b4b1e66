/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder), not
 * served. Collects the settings of an OptionsPickerView under the short names the callers use:
 * a(int) submit colour, b(int) cancel colour, c(int) title bar colour, d(int) title colour,
 * e(int) wheel text size, f(int) selected text colour, g(int) other text colour, a(String) title,
 * a(l1, l2, l3) labels, a(c1, c2, c3) cyclic wheels, a(boolean) show in a dialog,
 * b(boolean) cancel by a touch outside, a(float) line spacing; a() builds.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.P = context;
        options.a = listener;
    }

    public OptionsPickerBuilder a(int submitColor) {
        options.T = submitColor;
        return this;
    }

    public OptionsPickerBuilder b(int cancelColor) {
        options.U = cancelColor;
        return this;
    }

    public OptionsPickerBuilder c(int titleBgColor) {
        options.X = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder d(int titleColor) {
        options.V = titleColor;
        return this;
    }

    public OptionsPickerBuilder e(int contentTextSize) {
        options.aa = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder f(int textColorCenter) {
        options.ac = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder g(int textColorOut) {
        options.ab = textColorOut;
        return this;
    }

    public OptionsPickerBuilder a(String title) {
        options.S = title;
        return this;
    }

    public OptionsPickerBuilder a(String label1, String label2, String label3) {
        options.A = label1;
        options.B = label2;
        options.C = label3;
        return this;
    }

    public OptionsPickerBuilder a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder a(boolean isDialog) {
        options.ag = isDialog;
        return this;
    }

    public OptionsPickerBuilder b(boolean outSideCancelable) {
        options.ah = outSideCancelable;
        return this;
    }

    public OptionsPickerBuilder a(float lineSpacingMultiplier) {
        options.af = lineSpacingMultiplier;
        return this;
    }

    public <T> OptionsPickerView<T> a() {
        return new OptionsPickerView<>(options);
    }
}
