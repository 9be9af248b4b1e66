/*
 * Drives the person-data screen. On init it copies the saved user profile from preferences into
 * the binding's views and registers itself as the labels' click listener. As an action-sheet
 * listener it takes a new avatar from the camera or the album, shows it cropped to a circle and
 * uploads the file. The upload service arrives through ARouter injection at the start of init, so
 * init must run before any sheet item is handled.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.PersonDataActivity;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.Constant;
import com.telmelin.utils.ToolDialogHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;

import java.io.File;
import java.util.List;

public class ActivityPersonDataViewModule extends BaseViewModule<PersonDataActivity, ActivityPersonDataBinding>
        implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Filled by ARouter injection; it stays null until init calls inject.
     */
    @Autowired
    UploadService uploadService;
    /**
     * The file the camera was asked to write; onCameraResult shows and uploads it.
     */
    private String cameraPath;

    public ActivityPersonDataViewModule(PersonDataActivity presenter, ActivityPersonDataBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // Must come first, since uploadAvatar dereferences uploadService.
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);
        // Falls back to an empty UserInfo when nothing is stored under key_user_info, so the
        // getters below run on a non-null object.
        UserInfo userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        // icon_headimg serves as both the placeholder and the error image.
        WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, userInfo.getPortrait(), R.drawable.icon_headimg, R.drawable.icon_headimg, new CircleCrop());
        mViewDataBinding.tvSex.setText(userInfo.getGender());
        mViewDataBinding.tvBirthday.setText(userInfo.getBirthday());
        mViewDataBinding.edName.setText(userInfo.getNickname());
        // City and signature are blanked and both edit fields are disabled, so those values cannot
        // be typed here.
        mViewDataBinding.tvCity.setText("");
        mViewDataBinding.edSign.setText("");
        mViewDataBinding.edName.setEnabled(false);
        mViewDataBinding.edSign.setEnabled(false);
    }

    /**
     * Receives clicks from the six labels, because init passed this to setClickListener.
     */
    @Override
    public void onClick(View view) {
        if (!ClickUtils.a()) {
            switch (view.getId()) {
                case R.id.tv_head_label:
                    ToolDialogHelper.createPhotoSheet(mPresenter, this).show();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSheetItemClick(ActionSheetDialog.SheetItem item, int which) {
        // Index 0 takes a camera photo and index 1 picks from the album; other indexes do nothing.
        if (which == 0) {
            // The camera path is named from the current time in milliseconds plus .jpg. It is
            // shown and uploaded once the camera has returned, in onCameraResult.
            cameraPath = PictureUtils.startCamera(mPresenter, Constant.picPath, System.currentTimeMillis() + ".jpg", Constant.fileProviderAuthority);
        } else if (which == 1) {
            AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                @Override
                public void onImagePicked(String s) {
                    WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, s, -1, -1, new CircleCrop());
                    uploadAvatar(s);
                }
            });
        }
    }

    public void onCameraResult() {
        WidgetBindingAdapter.imageLoader(mViewDataBinding.ivHead, cameraPath, -1, -1, new CircleCrop());
        uploadAvatar(cameraPath);
    }

    private void uploadAvatar(String imgPath) {
        // If the path does not exist, the upload is skipped without any message.
        if (FileUtils.isExists(imgPath)) {
            uploadService.uploadFile(new File(imgPath), true, new ResultCallback<UploadInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<UploadInfo> data) {
                    Logger.e("test", data);
                    // When ListUtils.a(data) is false the first entry is read; otherwise a
                    // centered failure toast is shown.
                    if (!ListUtils.a(data)) {
                        UploadInfo info = data.get(0);
                    } else {
                        Toasty.center(ActivityPersonDataViewModule.this.mContext, "图片上传失败").show();
                    }
                }
            });
        }
    }

}
