/*
 * Stand-in for Tiny's FileWithBitmapCallback (com.zxy.tiny.callback), not served: the result of
 * compressing an image into a file, with the decoded bitmap and the output path, or the error.
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
