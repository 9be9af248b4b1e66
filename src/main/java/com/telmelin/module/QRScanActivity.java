/*
 * Runs a QR scanner built on BaseQRCodeActivity with a toolbar laid out under the status bar.
 * getFramingRect gives the scanner a centred square frame below the toolbar, and each scan result
 * is shown as a toast by the view module. Every onResume rechecks the camera permission: without
 * it, the screen closes and the permission request screen starts.
 */
package com.telmelin.module;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.google.zxing.view.ViewfinderView;
import com.telmelin.R;
import com.telmelin.databinding.ActivityQRScanViewModule;
import com.telmelin.databinding.ActivityQrscanBinding;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.zxing.BaseQRCodeActivity;

@Route(path = "/module/qr/scan")
public class QRScanActivity extends BaseQRCodeActivity<ActivityQrscanBinding, ActivityQRScanViewModule> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The window flags are adjusted before super.onCreate so they already apply when the base
        // class sets the content; fullscreen is cleared so the status bar stays visible.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        // Lets the layout extend under the status bar, which is why the toolbar is pushed down
        // next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
        // Adds the value of DensityUtil.e to the toolbar's top margin by mutating its existing
        // layout params.
        params.setMargins(params.leftMargin, params.topMargin + DensityUtil.e(this),
                params.rightMargin, params.bottomMargin);
        setTitle("扫一扫");
        mViewModule.init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrscan;
    }

    @Override
    protected ActivityQRScanViewModule createViewModule(ActivityQrscanBinding dataBinding) {
        return new ActivityQRScanViewModule(this, dataBinding);
    }

    @Override
    public void onScanResult(String result, Bitmap barcode) {
        // A result is only displayed and not acted on.
        mViewModule.showToast(result);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return (ViewfinderView) findViewById(R.id.viewfinder_content);
    }

    @Override
    public Rect getFramingRect(Point mCameraResolution) {
        // The frame is a square centred horizontally: for a width of 1080 and a subtracted amount
        // of 300, width is 780, the left offset is 150 and the frame spans 150 to 930.
        int width = mCameraResolution.x - DensityUtil.a(mContext, 118.0F);
        int leftOffset = (mCameraResolution.x - width) / 2;
        // The frame starts below the toolbar; getMeasuredHeight returns 0 if the toolbar has not
        // been measured yet, moving the frame up.
        int topOffset = DensityUtil.a(mContext, 95.0F) + findViewById(R.id.title_bar).getMeasuredHeight();
        Rect rect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + width);
        return rect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a permission revoked while the app was in the background
        // also closes the screen.
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(mContext);
        boolean hasPermission = !mPermissionsChecker.lacksPermissions(Manifest.permission.CAMERA);
        if (!hasPermission) {
            // The activity finishes first, then the toast is shown and PermissionActivity is
            // started with request code 0.
            finish();
            Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
            PermissionActivity.startActivityForResult(this, 0, Manifest.permission.CAMERA);
        }
    }
}
