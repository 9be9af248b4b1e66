/*
 * Zoom and pan for an ImageView. Every touch goes to a ScaleGestureDetector and a GestureDetector.
 * Pinch and double-tap both end in zoomBy, which clamps the running factor and updates the zoom
 * matrix. Drag only translates that matrix. apply() then either returns to FIT_CENTER at 1x or
 * composes the fit-centre matrix with the zoom matrix under MATRIX scaling. zoom and scale are
 * shared state that only zoomBy changes together.
 */
package com.telmelin.ui.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放图片: an ImageView that shows the whole picture and lets the user pinch it between 1x and
 * 4x, drag it while zoomed, and double-tap to toggle between 1x and 2x.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * Holds only the user's zoom and pan relative to the fitted picture; it is the identity at 1x.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the last event, not a total, so zoomBy
                // multiplies it into scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Passes target/scale so zoomBy lands exactly on the target. At scale 3 the factor
                // 1/3 gives 1; at scale 1 the factor 2 gives 2.
                zoomBy((scale > 1f ? 1f : 2f) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // GestureDetector reports the previous position minus the current one, so the
                    // values are negated to move the picture with the finger.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: scale 3.5 times factor 1.5 gives 5.25, which clamps to 4.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (target == 1f) {
            // Resets rather than scaling down, so leftover pan is dropped and 1x shows exactly the
            // fitted picture.
            zoom.reset();
        } else {
            // Scales by the step target/scale (4/3.5 in the example) around the focus, which keeps
            // the point under the fingers in place.
            zoom.postScale(target / scale, target / scale, focusX, focusY);
        }
        scale = target;
        apply();
    }

    private void apply() {
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The zoom works on top of the fit-centre placement of the picture.
        Matrix matrix = fitMatrix();
        matrix.postConcat(zoom);
        // setImageMatrix only takes effect under MATRIX, which stays set until scale returns to 1.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    private Matrix fitMatrix() {
        Matrix fit = new Matrix();
        // With no drawable or no intrinsic size the matrix stays the identity, so zoom applies to
        // the raw drawable.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
            // This matches FIT_CENTER. For example, a 2000x1000 picture in a 1080x1920 view gives
            // s = min(0.54, 1.92) = 0.54, an image of 1080x540 moved down (1920-540)/2 = 690.
            float s = Math.min(getWidth() / dw, getHeight() / dh);
            fit.setScale(s, s);
            fit.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        }
        return fit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the move and up events coming. Because super.onTouchEvent is
        // skipped, a click listener on this view is never called.
        return true;
    }
}
