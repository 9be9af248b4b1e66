/*
 * Drives a QR scanning screen that takes its frames from a picture set on CameraManager instead of
 * a live camera. The screen is subclassed with a fixed framing rectangle, and it records each
 * decoded text before passing it on to the normal handling. A blank white picture must yield
 * nothing. The same picture with a generated code drawn into it must yield the code's text and a
 * toast showing it.
 */
package com.dalbenix.zxing;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import com.dalbenix.zxing.util.QrCodeUtil;
import com.google.zxing.camera.CameraManager;
import com.telmelin.module.QRScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseQRCodeActivityTest {

    /** The screen with a fixed frame: its own frame reads a toolbar id its layout's include renames. */
    public static class Scanner extends QRScanActivity {
        /**
         * Decoded texts in arrival order, so the test can tell nothing decoded from one decode.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public Rect getFramingRect(Point cameraResolution) {
            // A square at the top-left, as wide as the camera resolution. If that resolution is
            // the 480x640 picture, the frame is 480x480, and a 200-pixel code drawn at 140,220
            // lies inside it.
            return new Rect(0, 0, cameraResolution.x, cameraResolution.x);
        }

        @Override
        public void onScanResult(String result, Bitmap barcode) {
            results.add(result);
            // Calling super keeps the screen's own handling, which shows the result as a toast, as
            // the test checks.
            super.onScanResult(result, barcode);
        }
    }

    @After
    public void tearDown() {
        // The picture is static on CameraManager; clearing it keeps it from feeding later tests.
        CameraManager.setPicture(null);
    }

    @Test
    public void theScannerDecodesThePictureBeforeTheCameraAndHandsOnItsText() throws Exception {
        // Granted before setup, so the screen opens its camera path instead of stopping at the
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scanner scanner = Robolectric.buildActivity(Scanner.class).setup().get();

        Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        CameraManager.setPicture(scene);
        // A second of main-looper time lets several frames be tried. An all-white scene must give
        // no result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[]", scanner.results.toString());

        // The code is drawn onto the same bitmap, which is then set again, so the next frames
        // contain it.
        new Canvas(scene).drawBitmap(QrCodeUtil.createQrCode("gym:12", 200), 140, 220, null);
        CameraManager.setPicture(scene);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[gym:12]", scanner.results.toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("gym:12", toast.getText().toString());
    }
}
