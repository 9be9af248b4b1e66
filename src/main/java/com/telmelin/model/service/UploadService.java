/*
 * Uploads files as multipart POSTs built directly on OkGo rather than OKGoHelper, all to one
 * fileUpload endpoint under the form key file. A single file can optionally be compressed first,
 * and a list of files goes out in one request.
 */
package com.telmelin.model.service;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.UploadInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;
import com.dalbenix.base.tools.PictureUtils;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.List;

@Route(path = "/api/upload")
public class UploadService extends RouterServiceProvider {

    /**
     * 上传文件，isZip 为 true 时先就地压缩再上传
     */
    public void uploadFile(File file, boolean isZip, ResultCallback<UploadInfo> callback) {
        if (isZip) {
            // Source and target paths are the same, so the compressed image replaces the original
            // file; the upload is issued from the callback, so it starts only once compression has
            // finished.
            PictureUtils.compress(file.getAbsolutePath(), file.getAbsolutePath(), new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    // The callback uploads the file whatever isSuccess reports.
                    OkGo.<ResponseResult<UploadInfo>>post(RequestUrl.buildUrl("/platform/upload/fileUpload"))
                            .isMultipart(true)
                            .params("file", file)
                            .execute(callback);
                }
            });
        } else {
            OkGo.<ResponseResult<UploadInfo>>post(RequestUrl.buildUrl("/platform/upload/fileUpload"))
                    .isMultipart(true)
                    .params("file", file)
                    .execute(callback);
        }
    }

    public void uploadFile(List<File> files, ResultCallback<UploadInfo> callback) {
        // All files are sent in one request under the repeated key file.
        OkGo.<ResponseResult<UploadInfo>>post(RequestUrl.buildUrl("/platform/upload/fileUpload"))
                .isMultipart(true)
                .addFileParams("file", files)
                .execute(callback);
    }
}
