/*
 * Shared looks of the common views: colour lists by state and the normal (orange) button
 * background, darker when pressed and grey when disabled, with 4dp corners.
 */
package com.dalbenix.base.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.R;
import com.dalbenix.base.tools.ResourcesUtils;
import com.linsh.utilseverywhere.tools.ShapeBuilder;

public final class ViewDisplayHelper {
    private ViewDisplayHelper() {
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // ColorStateList takes the first row that matches, so the order matters: pressed before
        // focused, and the empty row, which matches any state, must come last as the normal
        // colour.
        int[][] states = {
                {android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_focused, android.R.attr.state_enabled},
                {-android.R.attr.state_enabled},
                {}
        };
        // The colours follow the order of the rows, not the order of the parameters.
        return new ColorStateList(states, new int[]{pressed, focused, unable, normal});
    }

    public static ShapeBuilder normalButtonBg(Context context) {
        // The arguments are normal, pressed, focused and disabled, so focused looks the same
        // orange as normal.
        ColorStateList colors = createColorStateList(ResourcesUtils.getColor(context, R.color.color_ff5000),
                ResourcesUtils.getColor(context, R.color.color_ff3d09),
                ResourcesUtils.getColor(context, R.color.color_ff5000),
                ResourcesUtils.getColor(context, R.color.color_cccccc));
        return new ShapeBuilder().a(colors).a((float) DensityUtil.a(context, 4));
    }
}
