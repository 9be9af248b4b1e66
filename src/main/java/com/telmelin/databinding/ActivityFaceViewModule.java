/*
 * Runs a camera face check that captures one photo and submits it with a coach application. Camera
 * preview frames go into a shared buffer. A background loop copies each frame, runs the face
 * detector and classifies the single face against a guide circle. On every pass the loop redraws
 * the overlay: a white mask with a circular window, a prompt and a timed progress ring. When the
 * check passes, the preview callback turns the next frame into a rotated JPEG, stops the camera
 * and uploads it, and the upload result drives an apply or reapply call. The flags finished,
 * captureRequested and frameProcessed are shared between the UI thread, the camera callback and
 * the loop thread, and they set that order.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.iflytek.cloud.FaceDetector;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.util.Accelerometer;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CoachApplyRequest;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.FaceActivity;
import com.telmelin.utils.ArouteStartHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.face.FaceCheckUtil;
import com.telmelin.utils.face.FaceRect;
import com.telmelin.utils.face.ParseResult;
import com.telmelin.utils.face.PictureUtil;
import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.SDCardUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the activity's click listener and confirm-dialog callback. Lifecycle events from the
 * owner start and stop detection, and the preview surface callback opens and releases the camera.
 */
public class ActivityFaceViewModule extends BaseViewModule<FaceActivity, ActivityFaceBinding> implements View.OnClickListener, ConfirmDialogFragment.Callback {

    /**
     * Camera index passed to Camera.open; it is used only when the device reports more than one
     * camera.
     */
    private int cameraId = 1;
    private Camera camera;//相机实例
    private SurfaceView previewView;
    private SurfaceView overlaySurface;

    /**
     * Requested preview size in sensor orientation. With the display rotated 90 degrees the shown
     * image is 480 wide by 640 tall, which is why width and height swap in the matrices below.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;
    private int scaledPreviewHeight;
    private int screenWidth;
    /**
     * Maps rotated detector coordinates to overlay pixels; it is set in surfaceChanged and applied
     * to the overlay canvas before face geometry is handled.
     */
    private Matrix previewToScreen = new Matrix();
    /**
     * Maps the on-screen guide square into rotated preview coordinates so it can be compared with
     * the detector's face rectangle.
     */
    private Matrix screenToPreview = new Matrix();
    /**
     * Receives every new frame from the camera callback; 640*480*2 = 614400 bytes, more than the
     * 460800 an NV21 frame of this size needs, so the copy always fits.
     */
    private byte[] frameData;
    /**
     * Private copy handed to the detector, so the camera callback can keep overwriting frameData
     * while tracking runs.
     */
    private byte[] trackBuffer;
    /**
     * Passed unchanged as the detector's mode argument.
     */
    private int trackMode = 1;
    private Accelerometer mAcc;//加速度传感器
    private FaceDetector faceDetector;

    public ActivityFaceViewModule(FaceActivity activity, ActivityFaceBinding binding) {
        super(activity, binding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        // Fills coachService and uploadService through the generated injector; both must be set
        // before uploadPhoto and submitApply run.
        ARouter.getInstance().inject(this);
        // Empties the faces directory so only the photo taken in this session is stored there for
        // upload.
        FileUtils.deleteDirAllFile(SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + File.separator + "faces" + File.separator);

        initViews();

        ARouter.getInstance().inject(this);

        frameData = new byte[previewWidth * previewHeight * 2];
        trackBuffer = new byte[previewWidth * previewHeight * 2];
        mAcc = new Accelerometer(mPresenter);
        try {
            // If creation throws, faceDetector stays null and each run shows an initialisation
            // toast once instead of tracking.
            faceDetector = FaceDetector.createDetector(mPresenter, null);
        } catch (SpeechError e) {
            Logger.e(e);
        }
        tipText = "眨下眼";
        // Setting lastTipTime 2000 ms ahead means showTip, which needs 500 ms since lastTipTime,
        // cannot replace the first prompt until about 2.5 s after init.
        lastTipTime = System.currentTimeMillis() + 2000;
        mViewDataBinding.btnAgain.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        // The retry button hides the failure page, shows both surfaces again and restarts
        // detection through resetDetection.
        RxView.clicks(mViewDataBinding.btnAgain).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                overlaySurface.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.VISIBLE);
                mViewDataBinding.contentFailed.setVisibility(View.GONE);
                resetDetection();
            }
        });
    }

    private void initViews() {
        previewView = mViewDataBinding.sfvPreview;
        overlaySurface = mViewDataBinding.sfvFace;

        // Puts the overlay above the preview window and makes it translucent, so clearing the
        // circular hole lets the camera image show through.
        overlaySurface.setZOrderOnTop(true);
        overlaySurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The preview stays hidden until the loop's first passes make it visible; its surface
        // callback opens and closes the camera.
        previewView.setVisibility(View.INVISIBLE);
        previewView.getHolder().addCallback(surfaceCallback);

        computePreviewSize();
    }

    private void computePreviewSize() {
        screenWidth = DensityUtil.a(mContext);
        // Stretches screenWidth by 640/480 to match the rotated preview's aspect; a screenWidth of
        // 1080 gives 1080*640/480 = 1440.
        scaledPreviewHeight = (int) ((float) (screenWidth * previewWidth) / previewHeight);
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            Logger.d("tracer", "surfaceCreated");
            try {
                // Opening the camera can throw, for example without permission; the activity then
                // closes with the permission message.
                startCamera();
            } catch (Exception e) {
                mPresenter.finish();
                Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int frmt,
                                   int w, int h) {
            // Frames are shown rotated 90 degrees, so surface width is divided by previewHeight
            // (480) and surface height by previewWidth (640).
            previewToScreen.setScale(w / (float) previewHeight, h / (float) previewWidth);
            // Uses screenWidth and scaledPreviewHeight, not the surface size; with screenWidth
            // 1080 both factors are 480/1080 = 640/1440, about 0.444.
            screenToPreview.setScale(previewHeight / (float) screenWidth, previewWidth / (float) scaledPreviewHeight);
            Logger.d("tracer", "surfaceChanged");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing on destroy stops the camera from outliving its surface; surfaceCreated
            // reopens it when the surface returns.
            stopCamera();
            Logger.d("tracer", "surfaceDestroyed");
        }
    };
    Paint paint = new Paint();

    //开启相机
    public void startCamera() {
        // Does nothing while a camera is open, so repeated calls from surfaceCreated, onClick and
        // startFaceDetection do not reopen it.
        if (camera == null) {
            // With a single camera the check cannot run: the activity closes with a message and no
            // camera is opened.
            if (Camera.getNumberOfCameras() == 1) {
                cameraId = 0;
                Toasty.normal(mContext, "仅有后置摄像头，暂时无法完成认证").show();
                mPresenter.finish();
            } else {
                // Camera.open throws when the camera is unavailable; every caller catches that and
                // closes the activity.
                camera = Camera.open(cameraId);

                Camera.Parameters params = camera.getParameters();//获取相机参数
                params.setPreviewFormat(ImageFormat.NV21);//设置包含传递帧图像格式的图像格式
                params.setPreviewSize(previewWidth, previewHeight);//设置相机预览尺寸
                camera.setParameters(params);
                // Only the displayed preview is rotated; frame data stays 640x480 in sensor
                // orientation, so detector results and the saved bitmap are rotated later.
                camera.setDisplayOrientation(90);
                camera.setPreviewCallback(new Camera.PreviewCallback() {//设置相机预览回调
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        // Keeps the latest frame for the loop; the length copied is the frame's
                        // own length, within the buffer size.
                        synchronized (frameData) {
                            System.arraycopy(data, 0, frameData, 0, data.length);
                        }

                        // Set by the loop once the face check passes; the first frame after that
                        // is the one saved.
                        if (captureRequested) {
                            // Marks that capture has begun, so onResume will not start another
                            // detection run.
                            frameProcessed = true;
                            Camera.Parameters params = camera.getParameters();
                            Camera.Size previewSize = params.getPreviewSize();
                            try {
                                YuvImage image = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Encodes the full NV21 frame to JPEG at quality 80, then decodes
                                // it back to a Bitmap so it can be rotated.
                                image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 80, stream);
                                Bitmap bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0,
                                        stream.size());
                                stream.close();
                                // Cleared before saving so frames arriving before stopCamera do
                                // not trigger a second capture.
                                captureRequested = false;
                                // Kept in photoName because uploadPhoto rebuilds the same path
                                // from it.
                                photoName = DateUtils.getCurrentTime() + ".jpg";
                                File destFile = new File(SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + File.separator + "faces" + File.separator, photoName);
                                // Rotated by -90 degrees before saving, the reverse of the
                                // 90-degree display orientation set on the camera.
                                PictureUtil.saveBitmap(PictureUtil.rotateBitmap(bmp, -90), destFile);
                                // finished ends the loop thread, and stopCamera removes this
                                // callback before the upload starts.
                                finished = true;
                                stopCamera();
                                uploadPhoto();
                            } catch (Exception e) {
                                Logger.e("Error:" + e.getMessage());
                            }
                        }
                    }
                });
                try {
                    // A failure to attach the surface is only logged; the camera stays open
                    // without a visible preview.
                    camera.setPreviewDisplay(previewView.getHolder());//设置相机预览显示
                    camera.startPreview();//预览相机开启
                } catch (IOException e) {
                    Logger.d("tracer", e);
                }
            }
        }
    }

    //关闭相机
    @SuppressLint("CheckResult")
    public void stopCamera() {
        // Acts only while a camera is open, so a second call does nothing.
        if (camera != null) {
            // The callback is removed first so no frame arrives during or after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // 超过检测时限时显示失败页
            if (System.currentTimeMillis() - startTime > 15000) {
                // The failure page replaces both surfaces only when more than 15000 ms passed
                // since startTime; a stop after capture or a surface teardown before then leaves
                // the views as they are.
                Flowable.timer(33, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        overlaySurface.setVisibility(View.GONE);
                        previewView.setVisibility(View.GONE);
                        mViewDataBinding.contentFailed.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Start of the current run; it drives the 15 s timeout, the 3 s early-capture rule and the
     * progress ring.
     */
    private long startTime;
    /**
     * Set by the loop to ask the camera callback to save the next frame; cleared by that callback
     * and by resetDetection.
     */
    private volatile boolean captureRequested;
    private volatile boolean frameProcessed;//帧是否已处理好
    /**
     * Ends the loop thread; set on capture, timeout and pause, and cleared when a new run starts.
     */
    private volatile boolean finished;
    private volatile Thread loopThread;
    private volatile boolean detectorErrorShown;
    /**
     * Time of the last prompt change; showTip allows at most one change per 500 ms.
     */
    private long lastTipTime;
    /**
     * Counts passes that posted the surfaces visible; it gates the prompt and the ring, and from 5
     * on it opens the mask's hole.
     */
    private int stableFrames;
    private String photoName;

    @SuppressLint("CheckResult")
    private void startFaceDetection() {
        // When a reset asked for it and no camera is open, the camera is reopened a moment later
        // on the main thread and the flag is cleared.
        if (mPresenter.getStateSaved() && camera == null) {
            Flowable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object o) {
                    try {
                        startCamera();
                    } catch (Exception e) {
                        mPresenter.finish();
                        Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
                    }
                    mPresenter.setStateSaved(false);
                }
            });
        }
        // Resetting startTime restarts the timeout, the 3 s rule and the ring from zero for this
        // run.
        startTime = System.currentTimeMillis();
        finished = false;
        detectorErrorShown = false;
        final Thread previousLoop = loopThread;
        loopThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previousLoop != null) {
                    try {
                        previousLoop.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Polls as fast as tracking allows; the loop exits when finished is set or a
                // newer run replaces it.
                while (!finished && loopThread == Thread.currentThread()) {

                    // 超过 15 秒仍未完成则结束检测
                    if (System.currentTimeMillis() - startTime > 15000) {
                        mPresenter.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mViewDataBinding.contentEmpty.setVisibility(View.VISIBLE);
                            }
                        });
                        // Setting finished and then stopping the camera also makes stopCamera,
                        // seeing more than 15000 ms elapsed, show the failure page.
                        finished = true;
                        mPresenter.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopCamera();
                            }
                        });
                    }
                    if (frameData != null) {
                        // The lock covers only this copy; tracking then reads trackBuffer alone.
                        synchronized (frameData) {
                            System.arraycopy(frameData, 0, trackBuffer, 0, frameData.length);
                        }
                        // Readings map 0 to 0, 1 to 3, 2 to 2 and 3 to 1 through the conversion
                        // below.
                        int dir = Accelerometer.getDirection();
                        // 将设备方向换算为检测器所需的方向
                        dir = (4 - dir) % 4;
                        if (faceDetector == null) {
                            if (!detectorErrorShown) {
                                detectorErrorShown = true;
                                mPresenter.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toasty.normal(mContext, "人脸识别初始化异常，请检查网络连接").show();
                                    }
                                });
                            }
                        } else {
                            // The detector returns a text result that ParseResult turns into face
                            // rectangles; a null or empty array counts as no face.
                            String result = faceDetector
                                    .trackNV21(trackBuffer, previewWidth, previewHeight, trackMode, dir);
                            FaceRect[] faces = ParseResult.parseFaces(result);

                            // lockCanvas gives null while the overlay surface is not ready; that
                            // pass then draws and checks nothing.
                            Canvas canvas = overlaySurface.getHolder().lockCanvas();
                            if (canvas != null) {
                                // Each pass clears and redraws the whole overlay in this order:
                                // mask, prompt, ring.
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                drawFaceMask(canvas);

                                // View changes must run on the UI thread; these posts continue
                                // until stableFrames reaches 5, after which the mask's hole opens.
                                if (stableFrames < 5) {
                                    mPresenter.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            previewView.setVisibility(View.VISIBLE);
                                            overlaySurface.setVisibility(View.VISIBLE);
                                            stableFrames++;
                                        }
                                    });
                                }
                                // Builds the guide square from the same values drawFaceMask uses:
                                // it bounds the transparent circle, offset from the top by the 99
                                // value and as tall as it is wide.
                                int width = DensityUtil.a(mContext, 210);
                                int height = DensityUtil.a(mContext, 99);
                                int left = (DensityUtil.a(mContext) - width) / 2;
                                int right = left + width;
                                int top = height;
                                int bottom = top + width;

                                Rect rect = new Rect(left, top, right, bottom);
                                if (!TextUtils.isEmpty(tipText)) {
                                    drawTip(canvas);
                                }
                                drawProgressRing(canvas);

                                canvas.setMatrix(previewToScreen);

                                if (faces != null && faces.length > 0) {
                                    // More than one face skips classification; the canvas must
                                    // still be posted before continue, or the surface would stay
                                    // locked.
                                    if (faces.length > 1) {//检测到多张脸
                                        showTip("检测到多张人脸");
                                        overlaySurface.getHolder().unlockCanvasAndPost(canvas);
                                        continue;
                                    }
                                    FaceRect face = faces[0];
                                    // Detector output is in sensor orientation; the rect and
                                    // landmarks are rotated with the frame dimensions before
                                    // comparison with the guide.
                                    face.setRect(PictureUtil.rotateRect(face.getRect(), previewWidth));
                                    if (face.getLandmarks() != null) {
                                        for (int i = 0; i < face.getLandmarks().length; i++) {
                                            face.getLandmarks()[i] = PictureUtil.rotatePoint(face.getLandmarks()[i], previewWidth);
                                        }
                                    }
                                    RectF rectTemp = new RectF(rect);
                                    // Maps the guide square into preview coordinates so both
                                    // rectangles share one space.
                                    screenToPreview.mapRect(rectTemp);
                                    // classifyRect yields a state that the switch turns into a
                                    // prompt; only state 3 can lead to capture.
                                    int state = FaceCheckUtil.getInstance().classifyRect(new RectF(face.getRect()), rectTemp);

                                    Logger.d("face", "state:" + state);
                                    switch (state) {
                                        case 0:
                                            showTip("请正对摄像头，将人脸置于指定区域");
                                            break;
                                        case 1:
                                            showTip("请靠近一些");
                                            break;
                                        case 2:
                                            showTip("请离远一些");
                                            break;
                                        case 3:
                                            showTip("眨下眼");
                                            // More than 3000 ms into the run, a face in state 3 is
                                            // captured at once, without the blink check.
                                            if (System.currentTimeMillis() - startTime > 3000) {
                                                FaceCheckUtil.getInstance().clearFaces();
                                                captureRequested = true;
                                            }
                                            // Otherwise faces are collected while canCollect
                                            // allows; when addFace returns true,
                                            // recognizeAction(2) runs and a result of 2 requests
                                            // capture.
                                            boolean isStartRecognizeExpression = FaceCheckUtil.getInstance().canCollect();
                                            if (isStartRecognizeExpression) {
                                                showTip("正在识别表情");
                                                Logger.d("face", "isStartRecognizeExpression:" + isStartRecognizeExpression);
                                                boolean isCheck = FaceCheckUtil.getInstance().addFace(face);
                                                Logger.d("face", "isCheck:" + isCheck);
                                                if (isCheck) {
                                                    Log.i("tracer", "expression cost");
                                                    int expression = FaceCheckUtil.getInstance().recognizeAction(2);
                                                    Logger.d("face", "expression:" + expression);
                                                    Log.i("tracer", "expression cost over");
                                                    if (expression == 2) {
                                                        FaceCheckUtil.getInstance().clearFaces();
                                                        captureRequested = true;
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // The state is stored on the shared FaceCheckUtil instance
                                    // after every single-face pass.
                                    FaceCheckUtil.getInstance().setState(state);
                                } else {
                                    showTip("未检测到人脸");
                                }

                                // Every path that locked the canvas posts it, including the
                                // no-face case.
                                overlaySurface.getHolder().unlockCanvasAndPost(canvas);

                            }
                        }
                    }
                }
            }
        });
        loopThread.start();
    }

    private void drawFaceMask(Canvas canvas) {
        // Opaque white fill hides the preview beneath until the hole is cut.
        canvas.drawColor(Color.argb(255, 255, 255, 255));
        canvas.save();
        int width = DensityUtil.a(mContext);
        Path path = new Path();
        // The circle's diameter is the 210 value, centred horizontally, with its top at the 99
        // value, matching the loop's guide square.
        float r = DensityUtil.a(mContext, 210) / 2f;
        path.addCircle(width / 2f
                , DensityUtil.a(mContext, 99) + r, r, Path.Direction.CW);
        // The hole is cut only once the preview is visible and at least 5 passes were counted, so
        // the camera image never shows early.
        if (previewView.getVisibility() == View.VISIBLE && stableFrames >= 5) {
            canvas.clipPath(path);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        canvas.restore();
    }

    /**
     * Prompt drawn on each pass; showTip updates it from the loop thread.
     */
    private String tipText = "眨下眼";

    private void drawTip(Canvas canvas) {
        // No prompt is drawn before the first counted pass.
        if (stableFrames > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.b(mContext, 23));
            paint.setColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
            paint.setTextAlign(Paint.Align.CENTER);

            // Centred on screenWidth/2 at a fixed offset from the top, above the guide circle.
            canvas.drawText(tipText, screenWidth / 2f, DensityUtil.a(mContext, 60), paint);
        }
    }

    private void drawProgressRing(Canvas canvas) {
        if (stableFrames > 0) {
            int screenW = DensityUtil.a(mContext);
            // Diameter 250 and top offset 79 give the same centre input as the mask circle: 79 +
            // 125 = 99 + 105 = 204.
            float radius = DensityUtil.a(mContext, 250) / 2f;
            float x = screenW / 2f;
            float y = DensityUtil.a(mContext, 79) + radius;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // Colour resource ids, resolved to colour ints in the loop below.
            int angels[] = new int[4];
            angels[0] = R.color.color_67d0f9;
            angels[1] = R.color.color_67d0f9;
            angels[2] = R.color.color_379df7;
            angels[3] = R.color.color_67d0f9;
            int colors[] = new int[4];
            for (int i = 0; i < angels.length; i++) {
                colors[i] = ResourcesUtils.getColor(mContext, angels[i]);
            }

            // Gradient stops as fractions of a full turn: 0, 45, 135 and 360 degrees.
            float positions[] = new float[4];
            positions[0] = 0;
            positions[1] = 0.125f;
            positions[2] = 0.375f;
            positions[3] = 1f;
//以一个点为中心颜色向四周扩散
            SweepGradient shader = new SweepGradient(x, y, colors, positions);

            paint.setStrokeCap(Paint.Cap.ROUND);
            // The arc grows 270 degrees over 15000 ms; after 5000 ms it sweeps 5000*270/15000 = 90
            // degrees, and it stops at 270.
            float sweepAngle = Math.min((System.currentTimeMillis() - startTime) * 270 / 15000f, 270);
            Path path1 = new Path();
            // Starting at 135 degrees and sweeping at most 270 leaves a 90-degree gap at the
            // bottom of the circle.
            path1.arcTo(x - radius, y - radius, x + radius, y + radius, 135, sweepAngle, true);

            Path path2 = new Path();
            // Full-length track, drawn first in a flat colour; the gradient progress arc is drawn
            // over it.
            path2.arcTo(x - radius, y - radius, x + radius, y + radius, 135, 270, true);

            paint.setStrokeWidth(DensityUtil.a(mContext, 10));
            paint.setColor(ResourcesUtils.getColor(mContext, R.color.color_ddeaff));
            canvas.drawPath(path2, paint);
            paint.setShader(shader);
            canvas.drawPath(path1, paint);

        }
    }

    private void resetDetection() {
        // Drops a pending capture so the new run cannot save a leftover frame.
        captureRequested = false;
        // Tells startFaceDetection to reopen the camera if it is closed.
        mPresenter.setStateSaved(true);
        // Only a finished run is restarted; a running loop is left going.
        if (finished) {
            stableFrames = 0;
            startFaceDetection();
        }
        mViewDataBinding.contentEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        mViewDataBinding.contentEmpty.setVisibility(View.GONE);
        if (mAcc != null) {
            mAcc.start();
        }
        Logger.d("tracer", "onResume mCamera:" + camera);
        // Detection restarts on each resume unless the camera callback has already begun a
        // capture.
        if (!frameProcessed) {
            startFaceDetection();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Logger.d("tracer", "onPause");
        // While paused, the empty page shows and the overlay is painted white so no camera image
        // stays visible.
        mViewDataBinding.contentEmpty.setVisibility(View.VISIBLE);
        if (mAcc != null) {
            mAcc.stop();
        }
        stableFrames = 0;
        // Ends the loop thread; the camera itself is released by stopCamera from surfaceDestroyed.
        finished = true;
        Canvas canvas = overlaySurface.getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.argb(255, 255, 255, 255));
            overlaySurface.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The detector is created only in init and stays null if creation failed.
        if (faceDetector != null) {
            faceDetector.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_cancel:
                mPresenter.finish();
                break;
            case R.id.btn_confirm:
                // Calls resetInstance on FaceCheckUtil before the camera and detection restart.
                FaceCheckUtil.resetInstance();
                try {
                    startCamera();
                } catch (Exception e) {
                    mPresenter.finish();
                    Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
                }
                resetDetection();
                break;
        }
    }

    @Override
    public void onConfirm() {
        // Confirming the dialog restarts detection the same way the retry button does.
        resetDetection();
    }

    @Override
    public void onCancel() {
        mPresenter.onBackPressed();
    }

    @Autowired
    CoachService coachService;

    /**
     * Read in onBundle; uploadPhoto writes the photo URL into it and submitApply sends it, so it
     * must be present before a capture completes.
     */
    private CoachApplyRequest request;

    @Override
    public void onBundle(Bundle bundle) {
        request = (CoachApplyRequest) bundle.getSerializable("key_coach_apply_request");
    }

    private void uploadPhoto() {
        List<File> list = new ArrayList<>();
        // Rebuilds the path the camera callback saved to, using photoName.
        File destFile = new File(SDCardUtils.getSDCardPath() + File.separator + BaseApplication.getPkgName() + File.separator + "faces" + File.separator, photoName);
        uploadService.uploadFile(destFile, true, new ResultCallback<UploadInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<UploadInfo> list) {
                Logger.e("test", list);
                if (!ListUtils.a(list)) {
                    // Goes on only while this activity is on top of the stack; otherwise the
                    // result is dropped without a message.
                    if (ActivityStackManager.getInstance().isAtTop(mPresenter)) {
                        UploadInfo info = list.get(0);
                        request.setRealPhotos(info.getUrl());
                        submitApply();
                    }
                } else {
                    Toasty.center(mContext, "图片上传失败").show();
                }
            }
        });
    }

    @Autowired
    UploadService uploadService;

    private void submitApply() {
        // The stored user's apply status picks the call: an empty status sends apply, any other
        // value sends reapply.
        UserInfo userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        if (TextUtils.isEmpty(userInfo.getApplyForCoachStatus())) {
            coachService.apply(request, new ResultCallback<ResponseResult>(mContext) {

                @Override
                public void onSuccess(ResponseResult data) {
                    // Code 1 navigates to the submit page and finishes; any other code shows the
                    // server message and closes; null data does nothing.
                    if (null != data) {
                        if (data.getCode() == 1) {
                            ArouteStartHelper.navigateToAndFinish("/module/submit");
                        } else {
                            Toasty.center(mContext, data.getMessage()).show();
                            mPresenter.finish();
                        }
                    }
                }
            });
        } else {
            coachService.reapply(request, new ResultCallback<ResponseResult>(mContext) {

                @Override
                public void onSuccess(ResponseResult data) {
                    if (null != data) {
                        if (data.getCode() == 1) {
                            ArouteStartHelper.navigateToAndFinish("/module/submit");
                        } else {
                            Toasty.center(mContext, data.getMessage()).show();
                            mPresenter.finish();
                        }
                    }
                }
            });
        }
    }

    private void showTip(String tip) {
        long currentTime = System.currentTimeMillis();
        // New text replaces tipText only after the first counted pass and at least 500 ms after
        // the last change, so states that switch quickly do not flicker; tips that arrive sooner
        // are dropped.
        if (stableFrames > 0 && currentTime - lastTipTime >= 500) {
            lastTipTime = currentTime;
            tipText = tip;
        }
    }
}
