/*
 * Runs a camera screen for capturing a card photo. Before the base setup, onCreate clears
 * fullscreen and lets the window lay out under the screen decorations. It then checks the CAMERA
 * permission: if it is missing, the activity finishes, shows a toast and launches
 * PermissionActivity; otherwise it makes the toolbar transparent, moves it down and initializes
 * the ActivityCardCameraViewModule. onStart opens a camera through the view module when none is
 * held. onStop finishes the activity, so it never resumes after being hidden.
 */
package com.telmelin.module;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCardCameraBinding;
import com.telmelin.databinding.ActivityCardCameraViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;

/**
 * 自定义相机
 */
@Route(path = "/module/camera/card")
public class CardCameraActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createCardCameraViewModule((ActivityCardCameraBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are changed before super.onCreate, ahead of the base class building its
        // views.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // ANDing with the complement clears only FLAG_FULLSCREEN and leaves every other flag as it
        // was.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);

        boolean noPermission = new PermissionsChecker(mContext).lacksPermissions(Manifest.permission.CAMERA);
        if (noPermission) {
            finish();
            Toasty.center(mContext, ResourcesUtils.getString(mContext, R.string.camera_permission)).show();
            PermissionActivity.startActivityForResult(this, 0, Manifest.permission.CAMERA);
        } else {
            mToolbar.setBackgroundResource(R.color.float_transparent);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mToolbar.getLayoutParams();
            setTitle("");
            // The top margin comes from DensityUtil.e.
            layoutParams.topMargin = DensityUtil.e(this);

            // Reassigning the params makes the toolbar request a new layout with the changed
            // margin; editing the object alone would not.
            mToolbar.setLayoutParams(layoutParams);

            ((ActivityCardCameraViewModule) mViewModule).init();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_camera;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Finishing on every stop destroys the screen once it leaves view, so returning to it
        // needs a new launch.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A camera is opened only when none is held, so repeated onStart calls don't open a second
        // one. Preview starts only if the view module already has a holder.
        if (((ActivityCardCameraViewModule)mViewModule).getCamera() == null) {
            ((ActivityCardCameraViewModule)mViewModule).setCamera(((ActivityCardCameraViewModule) mViewModule).openCamera());
            if (((ActivityCardCameraViewModule)mViewModule).getHolder() != null) {
                ((ActivityCardCameraViewModule)mViewModule).startPreview(((ActivityCardCameraViewModule) mViewModule).getCamera(),
                        ((ActivityCardCameraViewModule)mViewModule).getHolder());
            }
        }
    }

    protected ActivityCardCameraViewModule createCardCameraViewModule(ActivityCardCameraBinding cardCameraBinding) {
        return new ActivityCardCameraViewModule(this, cardCameraBinding);
    }

}
