/*
 * Stands in for the viewfinder of the zxing Android embedding (com.google.zxing.view, not
 * served): over the camera preview it dims everything outside the framing rectangle, outlines
 * the rectangle and, unless setDrawText(false), writes a hint under it.
 */
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect frame;
    private boolean drawText = true;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    public void setFramingRect(Rect frame) {
        this.frame = frame;
        invalidate();
    }

    /**
     * Draws only the dimmed surround, the outline and the hint, where the library's viewfinder
     * also animates a scan line and marks possible result points, redrawing itself on a timer.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        if (drawText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText("将二维码放入框内，即可自动扫描", frame.centerX(),
                    frame.bottom + 30 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
