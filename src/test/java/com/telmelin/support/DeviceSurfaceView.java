/*
 * Gives each SurfaceView a holder whose surface follows the view's visibility and size, checked
 * before each draw. The pre-draw listener added on attach calls update, which either creates a
 * bitmap of the view's size and tells every callback that the surface was created and changed, or
 * drops the bitmap and tells them it was destroyed. lockCanvas wraps that bitmap, so whatever
 * callbacks draw lands in it and can be read back.
 */
package com.telmelin.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part of the device's display surfaces (SurfaceView) under Robolectric: a view has a
 * surface while it is shown and laid out, and its holder tells the callbacks when the surface is
 * created (with its size) and destroyed; lockCanvas draws into a bitmap of the surface's size,
 * null while there is no surface.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowSurfaceView {
    /**
     * The SurfaceView this shadow belongs to, injected by Robolectric; its size and visibility
     * decide the surface.
     */
    @RealObject
    private SurfaceView view;
    /**
     * One holder per view, returned by every getHolder call, so callbacks added at any time hear
     * the same surface events.
     */
    private final Holder holder = new Holder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        // Checks before each draw rather than at attach, because the view has no size until laid
        // out; the listener returns true so drawing goes on.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.update(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
                return true;
            }
        });
    }

    private final class Holder implements SurfaceHolder {
        /**
         * Copy-on-write, so a callback that adds or removes callbacks during a notification leaves
         * the loop intact.
         */
        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        /**
         * volatile so another thread reads the current bitmap; null means there is no surface.
         */
        private volatile Bitmap surface;

        void update(boolean shown) {
            // Only a change of state notifies: shown without a surface creates one, and hidden
            // with a surface drops it, so repeated pre-draws stay silent. The size is taken at
            // creation, and a resize while shown keeps the first bitmap.
            if (shown && surface == null) {
                surface = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                for (Callback c : callbacks) {
                    c.surfaceCreated(this);
                    // surfaceChanged follows surfaceCreated with the view's size, so a callback
                    // that sizes its drawing there gets it.
                    c.surfaceChanged(this, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                }
            } else if (!shown && surface != null) {
                // Cleared before the callbacks run, so a lockCanvas from surfaceDestroyed already
                // returns null.
                surface = null;
                for (Callback c : callbacks) {
                    c.surfaceDestroyed(this);
                }
            }
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            // Reads the field once, so a surface dropped by update after the null check cannot
            // leave this call wrapping null.
            Bitmap s = surface;
            return s == null ? null : new Canvas(s);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            Bitmap s = surface;
            // An empty rect while there is no surface, otherwise the bitmap's bounds.
            return s == null ? new Rect() : new Rect(0, 0, s.getWidth(), s.getHeight());
        }

        @Override
        public Surface getSurface() {
            // No real Surface exists here, so callers get null.
            return null;
        }
    }
}
