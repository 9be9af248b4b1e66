/*
 * Hosts the face screen by pairing the activity_face layout with an ActivityFaceViewModule. On
 * creation it either leaves for the camera-permission screen or sets up speech, keeps the screen
 * on and starts the view module. stateSaved is set once onSaveInstanceState runs and is exposed
 * through a getter and setter for callers to read or clear. A restored instance stops the view
 * module's camera. Every finish, including the permission exit, resets the FaceCheckUtil
 * singleton.
 */
package com.telmelin.module;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iflytek.cloud.SpeechUtility;
import com.telmelin.R;
import com.telmelin.databinding.ActivityFaceBinding;
import com.telmelin.databinding.ActivityFaceViewModule;
import com.telmelin.utils.face.FaceCheckUtil;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;

@Route(path = "/module/face")
public class FaceActivity extends BaseActivity {
    private boolean stateSaved;

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_face, returned by getLayoutId, generates
        // ActivityFaceBinding.
        return createFaceViewModule((ActivityFaceBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("");
        PermissionsChecker permissionsChecker = new PermissionsChecker(mContext);
        // True when CAMERA is not granted, which sends control down the exit path.
        boolean permissionStatus = permissionsChecker.lacksPermissions(Manifest.permission.CAMERA);
        // 缺少权限时, 进入权限配置页面
        if (permissionStatus) {
            // finish runs first, so FaceCheckUtil is reset before the toast and the permission
            // screen (request code 0) are launched; the view module's init is never reached on
            // this path.
            finish();
            Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
            PermissionActivity.startActivityForResult(this, 0, Manifest.permission.CAMERA);
        } else {
            Logger.d("zxl", "onCreate");
            // Speech is set up only when the camera permission is held, and before init, so
            // everything the view module starts comes after it.
            SpeechUtility.createUtility(FaceActivity.this, "appid=YOUR_IFLYTEK_APP_ID");
            // Keeps the display from dimming for as long as this window is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ((ActivityFaceViewModule) mViewModule).init();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face;
    }

    protected ActivityFaceViewModule createFaceViewModule(ActivityFaceBinding binding) {
        return new ActivityFaceViewModule(this, binding);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stays true until setStateSaved clears it; nothing in this class resets it.
        stateSaved = true;
        Logger.d("zxl", "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // After the base class restores state, the view module's camera is stopped.
        super.onRestoreInstanceState(savedInstanceState);
        ((ActivityFaceViewModule) mViewModule).stopCamera();
        Logger.d("zxl", "onSaveInstanceState");
    }

    public boolean getStateSaved() {
        return stateSaved;
    }

    public void setStateSaved(boolean stateSaved) {
        this.stateSaved = stateSaved;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every close, so the next FaceCheckUtil caller starts from a
        // fresh instance.
        FaceCheckUtil.resetInstance();
    }
}
