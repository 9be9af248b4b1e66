/*
 * Draws five star shapes side by side in square cells and fills the first star of them orange and
 * the rest light grey. onMeasure asks for 20dp cells plus padding, while drawing and touch use
 * starSize, the cell side that fits the size the view actually got. A touch turns its x position
 * into a star count through setStar, which clamps the count and redraws; isIndicator, read once
 * from the layout, switches touch off.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件: five stars, the first {@code star} of them filled. A tap or drag sets the star
 * count, unless the layout marks the bar {@code android:isIndicator="true"} (display only).
 */
public class RatingBar extends View {
    private static final int MAX_STAR = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean isIndicator;
    /**
     * Number of filled stars, kept between 0 and MAX_STAR by setStar.
     */
    private int star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.isIndicator});
        isIndicator = a.getBoolean(0, false);
        a.recycle();
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        // Clamps the value: -2 becomes 0 and 9 becomes 5.
        this.star = Math.max(0, Math.min(MAX_STAR, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX_STAR + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float cell = starSize();
        // cell is 0 or less before layout, or when the padding takes up the whole view, which
        // avoids dividing by zero.
        if (cell > 0) {
            // ceil selects the touched star and every star before it: with 40px cells and no
            // padding, x = 41 gives ceil(1.025) = 2. A touch in the left padding gives 0 or less,
            // clamped to 0; returning true keeps drag events coming so the count follows the
            // finger.
            setStar((int) Math.ceil((event.getX() - getPaddingLeft()) / cell));
        }
        return true;
    }

    private float starSize() {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_STAR;
        // Cells are square: the smaller of a fifth of the inner width and the inner height, so the
        // stars fit both ways.
        return Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starSize();
        // An outer radius of 45% of the cell leaves a gap between stars.
        float r = cell * 0.45f;
        float cy = getPaddingTop() + cell / 2;
        for (int i = 0; i < MAX_STAR; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            path.reset();
            // Ten points every 36° alternate between the outer radius (even p) and 0.4 of it,
            // starting at -90° so the first tip points straight up.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float len = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(angle));
                float y = cy + (float) (len * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(i < star ? 0xffff5000 : Color.LTGRAY);
            canvas.drawPath(path, paint);
        }
    }
}
