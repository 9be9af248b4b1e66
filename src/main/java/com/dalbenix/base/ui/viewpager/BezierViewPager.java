package com.dalbenix.base.ui.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Card banner: a ViewPager whose cards shrink as they slide away from the centre, so the current
 * card stands out from its neighbours.
 */
public class BezierViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.85f;

    public BezierViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BezierViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOffscreenPageLimit(2);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
