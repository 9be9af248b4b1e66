/*
 * Stands in for the camera driver of the zxing Android embedding (com.google.zxing.camera, not
 * served) and for the camera, a device. Its preview shows the picture put in front of it:
 * CameraManager.setPicture(Bitmap), or else the image file named by the system property
 * "zxing.camera.picture". While the driver is open, a frame request gets that picture as the
 * next frame, FRAME_INTERVAL_MS later on the main thread; with no picture, no frame comes. The
 * light is a flag.
 */
package com.google.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public final class CameraManager {
    public static final String PICTURE_PROPERTY = "zxing.camera.picture";
    static final long FRAME_INTERVAL_MS = 200;

    /** Receives one preview frame. */
    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static CameraManager cameraManager;
    private static Bitmap picture;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean open;
    private boolean lightOn;
    private PreviewCallback pending;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null || cameraManager.context != context.getApplicationContext()) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Puts a picture in front of the camera (null takes it away). */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
        if (cameraManager != null) {
            cameraManager.deliver();
        }
    }

    public void openDriver() {
        open = true;
    }

    public void closeDriver() {
        open = false;
        lightOn = false;
        pending = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The preview fills the screen, so its size is the display's. */
    public Point getCameraResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public void requestPreviewFrame(PreviewCallback callback) {
        pending = callback;
        deliver();
    }

    public void turnLightOn() {
        lightOn = true;
    }

    public void turnLightOff() {
        lightOn = false;
    }

    private void deliver() {
        handler.removeCallbacksAndMessages(null);
        if (!open || pending == null) {
            return;
        }
        final Bitmap frame = picture != null ? picture : pictureFromSettings();
        if (frame == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PreviewCallback callback = pending;
                pending = null;
                if (open && callback != null) {
                    callback.onPreviewFrame(frame);
                }
            }
        }, FRAME_INTERVAL_MS);
    }

    private static Bitmap pictureFromSettings() {
        String path = System.getProperty(PICTURE_PROPERTY);
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
