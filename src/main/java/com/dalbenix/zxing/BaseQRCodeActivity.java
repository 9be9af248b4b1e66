/*
 * Base of a QR scanning screen, on the base library's BaseActivity: the subclass gives the layout,
 * its view module (createViewModule), the viewfinder and the framing rectangle. While the screen
 * is resumed the camera is open and each preview frame is decoded with zxing core (QR codes); the
 * first frame that holds one goes to onScanResult with its text and the frame, and frames without
 * one are followed by the next.
 */
package com.dalbenix.zxing;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.view.ViewfinderView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class BaseQRCodeActivity<B extends ViewDataBinding, VM extends BaseViewModule> extends BaseActivity {
    /** The same module as BaseActivity's, typed for the subclass. */
    protected VM mViewModule;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CameraManager.PreviewCallback previewCallback = new CameraManager.PreviewCallback() {
        @Override
        public void onPreviewFrame(Bitmap frame) {
            decode(frame);
        }
    };

    protected abstract VM createViewModule(B dataBinding);

    public abstract Rect getFramingRect(Point cameraResolution);

    public abstract ViewfinderView getViewfinderView();

    public abstract void onScanResult(String result, Bitmap barcode);

    @SuppressWarnings("unchecked")
    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        mViewModule = createViewModule((B) binding);
        return mViewModule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraManager.init(getApplication());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager cameraManager = CameraManager.get();
        cameraManager.openDriver();
        getViewfinderView().setFramingRect(getFramingRect(cameraManager.getCameraResolution()));
        cameraManager.requestPreviewFrame(previewCallback);
    }

    @Override
    protected void onPause() {
        CameraManager.get().closeDriver();
        super.onPause();
    }

    private void decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // no QR code in this frame
        } finally {
            reader.reset();
        }
        if (result != null) {
            onScanResult(result.getText(), frame);
        } else {
            CameraManager.get().requestPreviewFrame(previewCallback);
        }
    }
}
