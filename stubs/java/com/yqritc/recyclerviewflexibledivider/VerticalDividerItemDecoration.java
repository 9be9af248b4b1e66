/*
 * Stand-in for RecyclerView-FlexibleDivider's VerticalDividerItemDecoration
 * (com.yqritc.recyclerviewflexibledivider), not served: a vertical line of a given width and
 * colour between the items of a horizontal list. Builder: c(size px), b(colour resource), b()
 * builds.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws only a plain coloured rectangle after every visible child but the last; the library's
 * builder also offers drawables, margins and per-item visibility, none of which this stub has.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    private VerticalDividerItemDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, position < state.getItemCount() - 1 ? size : 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float left = child.getRight();
            canvas.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder c(int size) {
            this.size = size;
            return this;
        }

        public Builder b(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public VerticalDividerItemDecoration b() {
            return new VerticalDividerItemDecoration(size, color);
        }
    }
}
