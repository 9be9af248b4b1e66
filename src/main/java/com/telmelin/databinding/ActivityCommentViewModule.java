/*
 * Runs the post-a-comment screen. It shows the gym name from the bundle and keeps a grid of picked
 * images. It uploads each picked photo and finally submits the star ratings, the text and the
 * uploaded image URLs through CommentService. onBundle must run before any upload or submit,
 * because it injects uploadService and commentService and stores the gym id in the shared
 * commentRequest. Picking goes checkPermissionsAndShowSheet, then onSheetItemClick, then
 * uploadPhoto, which puts the returned URL at the front of imageList. removeImage takes entries
 * out again. imageList is handed to the ImageAdapter and changed in place, so every edit is
 * followed by an adapter refresh or add call.
 */
package com.telmelin.databinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.adapter.ImageAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CommentRequest;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.service.CommentService;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.CommentActivity;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.Constant;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.ToolDialogHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.base.ui.sheet.ActionSheetDialog;
import com.dalbenix.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论ViewModule
 */
public class ActivityCommentViewModule extends BaseViewModule<CommentActivity, ActivityCommentBinding> implements View.OnClickListener, ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Assigned from the /api/upload route when onBundle calls ARouter inject; it stays
     * package-private so the injector class in this package can write it directly.
     */
    @Autowired
    UploadService uploadService;

    /**
     * Assigned from the /api/comment route by the same inject call in onBundle, so it is null
     * before onBundle runs.
     */
    @Autowired
    CommentService commentService;

    /**
     * Filled in over time: the gym id is set in onBundle, and the stars, text and pics are set
     * when submit is clicked.
     */
    private CommentRequest commentRequest = new CommentRequest();

    /**
     * Path of the last camera or album image; uploadPhoto reads it and does nothing unless a file
     * exists there.
     */
    private String photoPath;
    /**
     * Uploaded images are inserted at index 0, so the starting add entry stays at the end while it
     * is present.
     */
    private List<ImageInfo> imageList = new ArrayList<>();
    private ImageAdapter imageAdapter;

    public ActivityCommentViewModule(CommentActivity presenter, ActivityCommentBinding dataBinding) {
        super(presenter, dataBinding);
    }


    @Override public void init() {
        // 添加默认图片
        ImageInfo imageInfo = new ImageInfo().add(true).useDefaultSize(true);
        // This entry is flagged with isAdd, so the submit loop skips it and never sends its URL as
        // a picture.
        imageInfo.url("android.resource://com.telmelin/drawable/2131230986");
        imageList.add(imageInfo);

        // Gives the content area rounded corners, with a radius of 10 passed through DensityUtil.a
        // for this context.
        GradientDrawable drawable = NormalConfigHelper.createShapeBuilder(mContext)
                .radius((float) DensityUtil.a(mContext, 10.0F))
                .build();

        mViewDataBinding.contentLayout.setBackground(drawable);

        // Hands this object and the adapter to the layout as binding variables.
        mViewDataBinding.setViewModule(this);
        imageAdapter = new ImageAdapter(imageList, mPresenter);
        mViewDataBinding.setAdapter(imageAdapter);
    }

    @Override public void onBundle(Bundle bundle) {
        ARouter.getInstance().inject(this);

        // Expects a GymInfo under key_gym_info; its full name labels the screen and its id goes
        // into the request.
        GymInfo gymInfo = (GymInfo) bundle.getSerializable("key_gym_info");
        mViewDataBinding.gymName.setText(gymInfo.getFullName());
        commentRequest.setGymId(gymInfo.getId());
    }

    @Override public void onClick(View view) {
        // When ClickUtils.a() returns true, the click is dropped before any branch runs.
        if (ClickUtils.a()) return;
        switch (view.getId()) {
            case R.id.iv_other_side:
                mPresenter.onBackPressed();
                break;
            case R.id.btn_submit:
                // The stars are copied into the request before the text check, so they are already
                // set even if that check stops the submit.
                commentRequest.setServiceStars(mViewDataBinding.serviceRatingBar.getStar());
                commentRequest.setFacilityStars(mViewDataBinding.facilityRatingBar.getStar());
                commentRequest.setEnvironmentStars(mViewDataBinding.environmentRatingBar.getStar());
                commentRequest.setTotalStars(mViewDataBinding.totalRatingBar.getStar());

                // 图片地址拼接
                StringBuilder sb = new StringBuilder();
                ImageInfo imageInfo;
                // Joins the URLs of real images with commas, skipping add entries and empty URLs;
                // for example, u1, u2 and an add entry give u1,u2, before trimming.
                for (ImageInfo image : imageList) {
                    imageInfo = image;
                    if (!TextUtils.isEmpty(imageInfo.getUrl()) && !imageInfo.isAdd()) {
                        sb.append(imageInfo.getUrl()).append(",");
                    }
                }

                // Drops the trailing comma, so u1,u2, becomes u1,u2; with no images sb stays empty
                // and pics becomes an empty string.
                int sbLength = sb.length();
                if (sbLength > 0) {
                    sb.deleteCharAt(sbLength - 1);
                }

                commentRequest.setComment(mViewDataBinding.commentEdit.getText().toString());

                // Empty comment text shows a toast and returns, so no request is sent.
                if (StringUtils.isEmpty(commentRequest.getComment())) {
                    Toasty.center(mContext, "请输入评论内容").show();
                    return;
                }

                commentRequest.setPics(sb.toString());

                // Only success is handled here: it shows a success toast and then finishes the
                // activity.
                commentService.submitComment(commentRequest, new ResultCallback<ResponseResult>(mContext) {
                    @Override public void onSuccess(ResponseResult responseResult) {
                        Toasty.success(mContext, "发表成功").show();
                        mPresenter.finish();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * If any listed permission is missing, PermissionActivity is started with request code 0 and
     * the sheet is not shown; otherwise the photo sheet opens with this object as its item
     * listener.
     */
    public void checkPermissionsAndShowSheet() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionsChecker mChecker = new PermissionsChecker(mContext);
        if (mChecker.lacksPermissions(permissions)) {
            PermissionActivity.startActivityForResult(mPresenter, 0, permissions);
        } else {
            ToolDialogHelper.createPhotoSheet(mPresenter, this).show();
        }
    }

    /**
     * Opens the /module/image route with key_boolean set to true; the chained withSerializable call receives
     * key_dto and imageInfo.
     */
    public void openImage(ImageInfo imageInfo) {
        ARouter.getInstance()
                .build("/module/image")
                .withBoolean("key_boolean", true)
                .withSerializable("key_dto", imageInfo)
                .navigation();
    }

    @SuppressLint("CheckResult") @Override public void onSheetItemClick(ActionSheetDialog.SheetItem item, int which) {
        // Item 0 stores the path returned by PictureUtils.startCamera for a file named after the
        // current millis plus .jpg. Item 1 picks from the album and uploads the picked path at
        // once. Other indexes do nothing.
        if (which == 0) {
            photoPath = PictureUtils.startCamera(
                    mPresenter,
                    Constant.picPath,
                    System.currentTimeMillis() + ".jpg",
                    Constant.fileProviderAuthority);

        } else if (which == 1) {
            AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                @Override public void onImagePicked(String imagePath) {
                    photoPath = imagePath;
                    uploadPhoto();
                }
            });
        }
    }

    /**
     * 上传
     */
    public void uploadPhoto() {
        // Nothing is sent unless a file exists at photoPath.
        if (FileUtils.isExists(photoPath)) {
            uploadService.uploadFile(new File(photoPath), true, new ResultCallback<UploadInfo>(mContext) {
                @Override public void onReturnArray(@NonNull List<UploadInfo> uploadInfoList) {
                    // Only the first returned UploadInfo is used; an empty list shows a failure
                    // toast instead.
                    if (CollectionUtils.isNotEmpty(uploadInfoList)) {
                        UploadInfo uploadInfo = uploadInfoList.get(0);

                        ImageInfo imageInfo2 = new ImageInfo(uploadInfo.getUrl()).useDefaultSize(true);

                        // At 9 entries, the last one is removed before the new image goes to index
                        // 0, so the count stays at 9; for example, 8 images plus the trailing add
                        // entry become 9 images with no add entry. Below 9, the adapter inserts at
                        // index 0 and the count grows by one.
                        if (imageAdapter.getItemCount() == 9) {
                            imageList.remove(imageAdapter.getItemCount() - 1);
                            imageList.add(0, imageInfo2);
                            imageAdapter.refresh();
                        } else {
                            imageAdapter.add(0, imageInfo2);
                        }
                    } else {
                        Toasty.center(mContext, "上传图片失败").show();
                    }
                }
            });
        }
    }

    public void removeImage(ImageInfo imageInfo) {
        // With a single entry left, it is swapped for a fresh placeholder rather than removed, so
        // the grid never becomes empty.
        if (imageAdapter.getItemCount() == 1) {
            imageList.remove(0);
            imageList.add(0, NormalConfigHelper.createPlaceholderImage(mContext).useDefaultSize(true));
            imageAdapter.refresh();
        } else {
            // Removes by the entry's stored position, so that position must match the entry's
            // index in imageList.
            imageList.remove(imageInfo.getPosition());
            // 列表中已无添加按钮时补上
            boolean flag = true;
            // flag stays true only when no adapter item reports isAdd, and in that case a
            // placeholder is appended at the end.
            for (ImageInfo info : (List<ImageInfo>) imageAdapter.getItems()) {
                flag = info.isAdd() ? false : flag;
            }

            if (flag) {
                imageList.add(NormalConfigHelper.createPlaceholderImage(mContext).useDefaultSize(true));
            }
            imageAdapter.refresh();
        }
    }
}
