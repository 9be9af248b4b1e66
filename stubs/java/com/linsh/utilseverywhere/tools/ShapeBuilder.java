/*
 * Stand-in for Utils-Everywhere's ShapeBuilder (com.linsh.utilseverywhere.tools), not served.
 * Collects fill, corners, stroke and gradient, and a()/build() make a new GradientDrawable from
 * them. The callers use several names for one setter: fill a(int|ColorStateList), solidColor,
 * setSolidColor, solid, color; corners a(float), a(float[]), cornerRadius, radius,
 * setCornerRadius; stroke a(width, color), stroke, setStroke, setStrokeWidth; gradient
 * setGradientColors.
 */
package com.linsh.utilseverywhere.tools;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public class ShapeBuilder {
    private ColorStateList solid;
    private int[] gradientColors;
    private float cornerRadius;
    private float[] cornerRadii;
    private int strokeWidth;
    private ColorStateList strokeColor;

    public ShapeBuilder a(int color) {
        return a(ColorStateList.valueOf(color));
    }

    public ShapeBuilder a(ColorStateList colors) {
        solid = colors;
        gradientColors = null;
        return this;
    }

    public ShapeBuilder a(float radius) {
        cornerRadius = radius;
        cornerRadii = null;
        return this;
    }

    public ShapeBuilder a(float[] radii) {
        cornerRadii = radii;
        return this;
    }

    public ShapeBuilder a(int width, int color) {
        return a(width, ColorStateList.valueOf(color));
    }

    public ShapeBuilder a(int width, ColorStateList colors) {
        strokeWidth = width;
        strokeColor = colors;
        return this;
    }

    public GradientDrawable a() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            drawable.setColors(gradientColors);
        } else if (solid != null) {
            drawable.setColor(solid);
        }
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public GradientDrawable build() {
        return a();
    }

    public ShapeBuilder solidColor(int color) {
        return a(color);
    }

    public ShapeBuilder setSolidColor(int color) {
        return a(color);
    }

    public ShapeBuilder solid(int color) {
        return a(color);
    }

    public ShapeBuilder color(int color) {
        return a(color);
    }

    public ShapeBuilder cornerRadius(float radius) {
        return a(radius);
    }

    public ShapeBuilder radius(float radius) {
        return a(radius);
    }

    public ShapeBuilder setCornerRadius(float radius) {
        return a(radius);
    }

    public ShapeBuilder stroke(int width, int color) {
        return a(width, color);
    }

    public ShapeBuilder setStroke(float width, int color) {
        return a(Math.round(width), color);
    }

    /**
     * The stroke width, keeping the stroke colour set before (none draws no visible line).
     */
    public ShapeBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setGradientColors(int[] colors) {
        gradientColors = colors;
        return this;
    }
}
