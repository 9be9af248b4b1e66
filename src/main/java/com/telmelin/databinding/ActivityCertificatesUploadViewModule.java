/*
 * Drives the certificate-upload screen. onBundle reads the image path and the document type from
 * the launching bundle and fills the title and preview. init injects the upload service and
 * registers this object as the binding's click listener, and onClick then dispatches the four
 * buttons. An album pick goes through uploadImage, which replaces imagePath with the uploaded URL.
 * returnResult sends imagePath and a flag derived from type back to the caller and finishes the
 * activity.
 */
package com.telmelin.databinding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ListUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.model.service.UploadService;
import com.telmelin.module.CertificatesUploadActivity;
import com.telmelin.utils.AlbumUtils;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;

import java.io.File;
import java.util.List;

public class ActivityCertificatesUploadViewModule extends BaseViewModule<CertificatesUploadActivity, ActivityCertificatesUploadBinding> implements View.OnClickListener {
    @Autowired
    UploadService uploadService;
    private String imagePath;
    /**
     * Read from key_type; a missing key gives 0, because Bundle.getLong defaults to 0, which
     * selects the first title.
     */
    private long type;

    public ActivityCertificatesUploadViewModule(CertificatesUploadActivity presenter, ActivityCertificatesUploadBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // getString returns null for a missing key, and the empty check below then skips the
        // preview.
        imagePath = bundle.getString("key_path");
        type = bundle.getLong("key_type");
        // Types 0 to 3 each get their own title; any other value, including negatives, gets the
        // last fallback text.
        if (type == 0) {
            mViewDataBinding.tvTitle.setText("上传身份证");
        } else if (type == 1) {
            mViewDataBinding.tvTitle.setText("上传台湾居民来往大陆通行证");
        } else if (type == 2) {
            mViewDataBinding.tvTitle.setText("上传港澳居民来往内地通行证");
        } else if (type == 3) {
            mViewDataBinding.tvTitle.setText("上传护照");
        } else {
            mViewDataBinding.tvTitle.setText("上传背面照");
        }
        if (!TextUtils.isEmpty(imagePath))
            WidgetBindingAdapter.imageLoader(mViewDataBinding.ivResult, imagePath, -1, -1, null);
    }

    @Override
    public void init() {
        // uploadService is filled only by this injection, so it must run before any upload.
        ARouter.getInstance().inject(this);
        // Sends clicks from back, clear, album and camera to onClick through the binding's
        // forwarding listener.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.btnCamera.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        mViewDataBinding.btnAlbum.setBackground(NormalConfigHelper.createShapeBuilder(mContext).setStroke(DensityUtil.a(mContext, 1.0F), ResourcesUtils.getColor(mContext, R.color.color_eeeeee)).setSolidColor(ResourcesUtils.getColor(mContext, R.color.white)).build());
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored whenever ClickUtils.a() returns true.
        if (!ClickUtils.a())
            switch (view.getId()) {
                case R.id.iv_back:
                    returnResult();
                    break;
                case R.id.iv_clear:
                    // Resets the shown image and imagePath, so returnResult reports no path or URL.
                    mViewDataBinding.ivResult.setImageResource(R.drawable.icon_uploaddemo);
                    imagePath = null;
                    break;
                case R.id.btn_album:
                    AlbumUtils.pickAlbumImages(mPresenter, true, new AlbumUtils.OnAlbumCallback() {
                        @Override
                        public void onImagePicked(String path) {
                            uploadImage(path);
                        }
                    });
                    break;
                case R.id.btn_camera:
                    // Passes the current type on to the camera route and starts it for a result
                    // with request code 784.
                    ARouter.getInstance().build("/module/camera/card").withLong("key_type", type).navigation(mPresenter, 784);
                    break;
            }
    }

    public void uploadImage(String path) {
        // A path that does not point to an existing file is dropped with no message.
        if (FileUtils.isExists(path))
            uploadService.uploadFile(new File(path), true, new ResultCallback<UploadInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<UploadInfo> uploadInfos) {
                    Logger.e("test", uploadInfos);
                    // When ListUtils.a returns false, only the first entry's URL is used. It
                    // replaces the local or earlier path, so returnResult reports the remote URL.
                    if (!ListUtils.a(uploadInfos)) {
                        final UploadInfo uploadInfo = uploadInfos.get(0);
                        imagePath = uploadInfo.getUrl();
                        WidgetBindingAdapter.imageLoader(mViewDataBinding.ivResult, imagePath, -1, -1, null);
                    } else {
                        Toasty.center(mContext, "图片上传失败").show();
                    }
                }
            });
    }

    public void returnResult() {
        Intent intent = new Intent();
        // key_boolean is true only for a negative type; for example, type 3 sends false.
        intent.putExtra("key_boolean", type < 0);
        intent.putExtra("key_path", imagePath);
        // -1 is Activity.RESULT_OK. The extras are readable by the caller only because they are
        // set before finish.
        mPresenter.setResult(-1, intent);
        mPresenter.finish();
    }
}
