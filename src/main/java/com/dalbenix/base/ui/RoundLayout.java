/*
 * Clips a FrameLayout and everything drawn inside it to a rounded rectangle through its view
 * outline. The radius is read once, when the view is built.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.dalbenix.base.R;

/**
 * 圆角布局: a FrameLayout whose outline, and so its children, is clipped to rounded corners
 * ({@code app:roundRadius}, 8dp by default).
 */
public class RoundLayout extends FrameLayout {
    private final float radius;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // The fallback is 8dp in pixels, e.g. 24px at density 3.
        radius = a.getDimension(R.styleable.RoundLayout_roundRadius, 8 * getResources().getDisplayMetrics().density);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the current size each time it is asked for, so the
                // corners stay right after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow, not clip the children.
        setClipToOutline(true);
    }
}
