/*
 * Opens the gallery, compresses every picked image into a new JPEG under Constant.picPath, and
 * reports each output path to the caller. Results arrive asynchronously, one per image, so a
 * multi-select leads to several onImagePicked calls.
 */
package com.telmelin.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.Toast;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.dalbenix.base.tools.FileUtils;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.Toasty;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AlbumUtils {

  /**
   * 获取相册中的图片文件地址
   *
   * @param activity      当前Activity
   * @param isMultiSelect 是否支持多选
   */
  public static void pickAlbumImages(final Activity activity, boolean isMultiSelect, @Nullable final OnAlbumCallback callback) {
    PictureUtils.startGallery(activity, isMultiSelect,
        new Consumer<List<ImageItem>>() {
          @Override
          public void accept(List<ImageItem> imageItems) throws Exception {
            //压缩图片
            compressItems(imageItems);
          }

          private void compressItems(List<ImageItem> imageItems) throws Exception {
            // Creates the output directory on first use so compression has somewhere to write.
            if (!FileUtils.isExists(Constant.picPath)) {
              FileUtils.createMkdirs(Constant.picPath);
            }
            int index = 0;
            for (ImageItem item : imageItems) {
              // Each output name is the current millisecond time plus the item's index and ".jpg".
              PictureUtils.compress(item.b(),
                  Constant.picPath + System.currentTimeMillis() + "_" + index++ + ".jpg", new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                      if (isSuccess) {
                        // A null callback is allowed, and successful results are then dropped.
                        if (callback != null) {
                          callback.onImagePicked(outfile);
                        }
                      } else {
                        //压缩失败
                        Toast toast = Toasty.normal(activity, "头像修改失败", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                      }
                    }
                  });
            }
          }
        });
  }

  /**
   * Receives the compressed file path, once per successful image.
   */
  public interface OnAlbumCallback {
    void onImagePicked(String imgPath);
  }
}
