/*
 * Stand-in for Utils-Everywhere's ColorSelectorBuilder (com.linsh.utilseverywhere.tools), not
 * served. a(color) is the normal colour, b(color) the pressed one, c(color) the disabled one;
 * a() builds the ColorStateList.
 */
package com.linsh.utilseverywhere.tools;

import android.content.res.ColorStateList;

import java.util.ArrayList;
import java.util.List;

public class ColorSelectorBuilder {
    private int normalColor;
    private Integer pressedColor;
    private Integer disabledColor;

    public ColorSelectorBuilder a(int color) {
        normalColor = color;
        return this;
    }

    public ColorSelectorBuilder b(int color) {
        pressedColor = color;
        return this;
    }

    public ColorSelectorBuilder c(int color) {
        disabledColor = color;
        return this;
    }

    public ColorStateList a() {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (disabledColor != null) {
            states.add(new int[]{-android.R.attr.state_enabled});
            colors.add(disabledColor);
        }
        if (pressedColor != null) {
            states.add(new int[]{android.R.attr.state_pressed});
            colors.add(pressedColor);
        }
        states.add(new int[0]);
        colors.add(normalColor);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
