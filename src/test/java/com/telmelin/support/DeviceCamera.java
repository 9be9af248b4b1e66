package com.telmelin.support;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's part of the device's cameras (android.hardware.Camera) under Robolectric: a back
 * camera (id 0) and a front one (id 1), their sensors mounted at 90 and 270 degrees. While a
 * preview runs, the camera sends the scene held before it (Host.camera) to the preview callback
 * every FRAME_MS on the main thread, as an NV21 frame of the preview size in the sensor's turn;
 * with no scene, no frame comes.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
    static final long FRAME_MS = 100;
    static Bitmap scene;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int orientation = 90;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (isPreviewing() && scene != null) {
                Camera.Size size = getParameters().getPreviewSize();
                invokePreviewCallback(nv21(size.width, size.height));
            }
            if (isPreviewing()) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        ((DeviceCamera) Shadow.extract(camera)).orientation = cameraId == 1 ? 270 : 90;
        return camera;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        handler.removeCallbacks(frame);
    }

    /** The scene as the sensor sees it: turned back by its mounting, scaled, Y plane then VU. */
    private byte[] nv21(int width, int height) {
        int sw = scene.getWidth();
        int sh = scene.getHeight();
        int[] argb = new int[sw * sh];
        scene.getPixels(argb, 0, sw, 0, 0, sw, sh);
        byte[] out = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(out, width * height, out.length, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int tx = x * sh / width; // the turned scene is sh wide and sw high
                int ty = y * sw / height;
                int c = orientation == 270 ? argb[(sh - 1 - tx) * sw + ty] : argb[tx * sw + sw - 1 - ty];
                out[y * width + x] = (byte) ((299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000);
            }
        }
        return out;
    }
}
