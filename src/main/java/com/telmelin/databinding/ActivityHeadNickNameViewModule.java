/*
 * Drives the head-and-nickname step of registration. It wires the nickname observable and itself
 * as click listener into the binding, enables the next button once the typed nickname has at least
 * two characters, and lets the user pick a portrait from the camera or the album. onBundle
 * supplies the RegisterRequest passed between steps. Album picks are uploaded, and the returned
 * URL is stored in that request. The next button writes the nickname into the request and routes
 * it onward, and uploadService is filled in by the generated Autowired injector.
 */
package com.telmelin.databinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.HeadNickNameActivity;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.Constant;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.ToolDialogHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class ActivityHeadNickNameViewModule extends BaseViewModule<HeadNickNameActivity, ActivityHeadNickNameBinding>
        implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener {

    @Autowired
    UploadService uploadService;

    /**
     * Carried on to the next step. onBundle creates an empty one when none was passed, so it is
     * non-null once onBundle has run.
     */
    private RegisterRequest registerRequest;
    /**
     * Local path of the chosen portrait, set by both the camera and the album branches of
     * onSheetItemClick.
     */
    private String portraitPath;
    /**
     * Becomes true only after an upload returns a non-empty result.
     */
    private boolean portraitUploaded = false;
    private ObservableField<String> nickname = new ObservableField<>();

    public ActivityHeadNickNameViewModule(HeadNickNameActivity presenter, ActivityHeadNickNameBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        ARouter.getInstance().inject(this);

        // This is the same observable the binding writes typed text into through its inverse
        // listener.
        mViewDataBinding.setNickname(nickname);
        mViewDataBinding.btnNext.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        // Clicks on btnNext, ivHead and tvHead all arrive at onClick through the binding's shared
        // wrapper.
        mViewDataBinding.setClickListener(this);
        // 昵称输入框
        RxTextView.textChanges(mViewDataBinding.etNickname)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        onTextChanged(charSequence);
                    }

                    public void onTextChanged(CharSequence charSequence) {
                        // Every text change re-evaluates whether btnNext is enabled.
                        Logger.e("dev", "text:" + charSequence.toString());
                        updateNextButtonState();
                    }
                });
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        registerRequest = (RegisterRequest) bundle.getSerializable("key_register_request");
        if (registerRequest == null) {
            registerRequest = new RegisterRequest();
        }
        // The portrait starts empty, so the request carries no image until an upload succeeds.
        registerRequest.setPortrait("");

    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is ignored.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_head:
                String[] permission = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // If any listed permission is missing, control goes to the permission screen with
                // request code 0. The photo sheet opens only when all of them are held.
                if (new PermissionsChecker(mContext).lacksPermissions(permission)) {
                    PermissionActivity.startActivityForResult(mPresenter, 0, permission);
                } else {
                    ToolDialogHelper.createPhotoSheet(mPresenter, this).show();
                }
                break;

            case R.id.btn_next:
                // Reads the field's text directly. The button is enabled only at two or more
                // characters, so that is the shortest nickname normally sent.
                registerRequest.setNickname(mViewDataBinding.etNickname.getText().toString());
                ARouter.getInstance().build("/module/start/sex")
                        .withSerializable("key_register_request", registerRequest)
                        .navigation();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSheetItemClick(ActionSheetDialog.SheetItem item, int position) {
        if (position == 0) { // 拍照
            // The file name is the current time in milliseconds plus ".jpg" under
            // Constant.picPath. The preview is loaded right away, circle-cropped.
            portraitPath = PictureUtils.startCamera(mPresenter
                    , Constant.picPath
                    , System.currentTimeMillis() + ".jpg"
                    , Constant.fileProviderAuthority
            );
            WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, portraitPath, -1, -1, new CircleCrop());

        } else if (position == 1) { // 相册
            // When an image is picked, the preview is shown, its path is stored and the upload
            // starts.
            AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                @Override
                public void onImagePicked(String imagePath) {
                    WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, imagePath, -1, -1, new CircleCrop());
                    portraitPath = imagePath;
                    uploadPortrait();
                }
            });

        }

    }

    public void uploadPortrait() {
        // If the file does not exist nothing happens, and portraitUploaded stays false.
        if (FileUtils.isExists(portraitPath)) { // 上传
            uploadService.uploadFile(new File(portraitPath), true, new ResultCallback<UploadInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<UploadInfo> list) {
                    Logger.e("test", list);
                    // Only the first entry of a non-empty list is used. An empty list shows a
                    // failure toast and leaves the portrait empty.
                    if (!ListUtils.a(list)) {
                        UploadInfo uploadInfo = list.get(0);
                        registerRequest.setPortrait(uploadInfo.getUrl());
                        portraitUploaded = true;
                    } else {
                        Toasty.center(ActivityHeadNickNameViewModule.this.mContext, "图片上传失败").show();
                    }
                    // The button state is refreshed after either outcome.
                    updateNextButtonState();
                }
            });
        }
    }


    private void updateNextButtonState() {
        String nickname = mViewDataBinding.etNickname.getText().toString();
        Logger.e(nickname);
        // For example, "a" disables the button and "ab" enables it; an empty field also disables
        // it.
        if (TextUtils.isEmpty(nickname) || nickname.length() < 2) {
            mViewDataBinding.btnNext.setEnabled(false);
        } else {
            mViewDataBinding.btnNext.setEnabled(true);
        }
    }
}
