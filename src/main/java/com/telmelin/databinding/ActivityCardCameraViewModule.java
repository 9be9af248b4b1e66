/*
 * Drives a card-photo screen. The SurfaceView shows a live camera preview, the shoot button
 * captures one preview frame, and that frame is rotated, cropped and written to a JPEG whose path
 * is returned to the calling activity. Surface callbacks start, restart and release the camera.
 * onClick and the preview callback share the capturing flag: a click sets it, and the next preview
 * frame consumes it, stops the preview and saves in the background. The binding's visibility flag
 * switches between shooting, with the camera button shown, and reviewing, with the retake and use
 * texts shown.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.module.CardCameraActivity;
import com.telmelin.utils.Constant;
import com.telmelin.utils.face.PictureUtil;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.dialog.LoadingDialog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityCardCameraViewModule extends BaseViewModule<CardCameraActivity, ActivityCardCameraBinding> implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * screenHeight and screenWidth are read once when the object is built, and startPreview later
     * takes the supported preview size closest to them, sides swapped.
     */
    private int screenHeight = DensityUtil.b(mContext);
    private int screenWidth = DensityUtil.a(mContext);
    /**
     * Set by the shoot click and read by the preview callback; it is cleared right after one frame
     * is taken, so each click saves a single frame.
     */
    private boolean capturing = false;

    private Camera camera;
    private SurfaceHolder holder;
    private LoadingDialog loadingDialog;
    /**
     * Read from the bundle: 0 shows the front guide and -1 the back guide, which is also reported
     * to the caller as true on use; any other value shows neither guide.
     */
    private long cardType;
    /**
     * Path of the last saved picture; savePicture sets it on a background thread, and it is read
     * when the use text is clicked.
     */
    private String savedPath;

    public ActivityCardCameraViewModule(CardCameraActivity presenter, ActivityCardCameraBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        mViewDataBinding.setClickListener(this);
        // Starts in shooting mode, with the camera button shown and the retake and use texts
        // hidden.
        mViewDataBinding.setVisibleFlag(true);

        holder = mViewDataBinding.preview.getHolder();
        // This callback ties preview start and camera release to the surface lifecycle.
        holder.addCallback(this);
        loadingDialog = LoadingDialog.getBuilder(mContext).setMessage("正在处理.....").setCancelable(false).setCancelOutside(false).create();
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is ignored entirely.
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.iv_center:
                    autoFocus();
                    break;
                case R.id.camera_btn:
                    Logger.d("dev", "takePicture");
                    // No picture is taken here: this only shows the dialog, disables the other
                    // controls and sets capturing, and the next preview frame does the capture.
                    loadingDialog.show();
                    mViewDataBinding.againText.setEnabled(false);
                    mViewDataBinding.useText.setEnabled(false);
                    mViewDataBinding.shootButton.setEnabled(false);
                    capturing = true;
                    break;
                case R.id.tv_again:
                    capturing = false;
                    // Restarts the preview, which was stopped after the capture, and returns to
                    // shooting mode.
                    startPreview(camera, holder);
                    mViewDataBinding.setVisibleFlag(true);
                    mViewDataBinding.shootButton.setEnabled(true);
                    break;
                case R.id.tv_use:
                    Intent intent = new Intent();
                    intent.putExtra("key_path", savedPath);
                    // The boolean extra is true only when cardType is -1.
                    intent.putExtra("key_boolean", cardType == -1);
                    mPresenter.setResult(Activity.RESULT_OK, intent);
                    mPresenter.finish();
                    break;
            }
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        cardType = bundle.getLong("key_type");
        if (cardType == 0) {
            mViewDataBinding.idFront.setVisibility(View.VISIBLE);
            mViewDataBinding.idBack.setVisibility(View.GONE);
        } else if (cardType == -1) {
            mViewDataBinding.idFront.setVisibility(View.GONE);
            mViewDataBinding.idBack.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.idFront.setVisibility(View.GONE);
            mViewDataBinding.idBack.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化相机
     */
    public Camera openCamera() {
        // Opens the camera only if none is held. If opening fails, the activity finishes, a toast
        // is shown and null is returned instead of an exception being thrown.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                mPresenter.finish();
                Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
            }
        }
        return camera;
    }

    /**
     * 自动对焦
     */
    private void autoFocus() {
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean b, Camera camera) {

            }
        });
    }

    private void savePicture(byte[] data) {
        // The file name comes from the current time in milliseconds, so each capture gets a new
        // file under Constant.picPath.
        savedPath = Constant.picPath + System.currentTimeMillis() + ".jpg";
        File file = new File(savedPath);
        Bitmap bitmap = PictureUtil.convertPreviewToBitmap(data, camera);
        // Rotated by 90 degrees, the same amount startPreview sets for the display orientation.
        Bitmap saveBitmap = PictureUtil.rotateBitmap(bitmap, 90);
        cropAndSave(saveBitmap, file);
    }

    /**
     * 裁剪后保存图片
     */
    public void cropAndSave(Bitmap srcBitmap, File file) {
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // The same offset is taken from both sides, so the crop is centred horizontally.
        double target_with = width - DensityUtil.a(mContext, 10) * 2;
        // The vertical band starts at height/3.2 and is height/2.6 tall. Example: for a bitmap
        // 1920 pixels high, the crop starts at row 600 and is 738 rows tall, ending at row 1338.
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, DensityUtil.a(mContext, 10), (int) (height / 3.2), (int) target_with, (int) (height / 2.6), null, false);
        PictureUtil.saveBitmap(bitmap, file);
    }

    /**
     * 开启预览
     */
    public void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            // Rotates the preview display by 90 degrees, matching the rotation savePicture applies
            // to saved frames.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Preview sizes are landscape and the frame is turned by 90 degrees when saved, so the
            // supported size closest to the screen with its sides swapped is taken.
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (best == null || Math.abs(size.width - screenHeight) + Math.abs(size.height - screenWidth)
                            < Math.abs(best.width - screenHeight) + Math.abs(best.height - screenWidth)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                // A value the camera refuses: the preview runs with its own settings.
                Logger.e(e);
            }
            camera.startPreview();
            camera.cancelAutoFocus();
            // Every preview frame passes through this callback, which only logs until capturing is
            // set.
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                @SuppressLint("CheckResult")
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (capturing) {
                        // Saving runs after a 10 ms delay on an RxJava scheduler thread, and the
                        // UI changes are then posted back to the main thread.
                        Flowable.timer(10L, TimeUnit.MILLISECONDS, Schedulers.io())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        savePicture(data);
                                        mPresenter.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Switches to review mode and re-enables retake and
                                                // use once the file has been written.
                                                mViewDataBinding.setVisibleFlag(false);
                                                loadingDialog.dismiss();
                                                mViewDataBinding.againText.setEnabled(true);
                                                mViewDataBinding.useText.setEnabled(true);
                                            }
                                        });
                                    }
                                });
                        // Stopping the preview at once freezes the captured frame on screen;
                        // together with clearing capturing, it keeps a second frame from being
                        // saved.
                        ActivityCardCameraViewModule.this.camera.stopPreview();
                        capturing = false;
                    }
                    Logger.d("dev", "data:" + data.length);
                }
            });
        } catch (Exception ex) {
            // Any failure during setup is logged and not rethrown.
            Logger.e(ex);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(camera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A surface change stops the running preview and starts it again with the new holder.
        camera.stopPreview();
        startPreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != camera) {
            // The callback is removed before release so no frame is delivered for a released
            // camera; the field is then nulled so openCamera can open the camera again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public SurfaceHolder getHolder() {
        return holder;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

}
