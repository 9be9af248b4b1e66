/*
 * Picture sources and compression: the camera writing into a given file (result code 255), the
 * gallery through the picker, and compression of an image file into a JPEG no larger than
 * MAX_SIDE pixels a side, done off the main thread with the result handed back on it.
 */
package com.dalbenix.base.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class PictureUtils {
    /**
     * The caller's onActivityResult receives this request code when the camera returns.
     */
    public static final int REQUEST_CAMERA = 255;
    /**
     * Bound on the longer side after power-of-two downsampling. The result can be well under it,
     * e.g. 1000 for a 4000-pixel source.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private PictureUtils() {
    }

    /**
     * Opens the camera to take a picture into dir/fileName (shared through the FileProvider
     * authority) and returns that file's path.
     */
    public static String startCamera(Activity activity, String dir, String fileName, String authority) {
        // The directory must exist before the camera app tries to write the picture into it.
        FileUtils.createMkdirs(dir);
        File file = new File(dir, fileName);
        // The authority must name a FileProvider declared in the manifest whose paths cover dir.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, authority, file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        // The path is where the picture will be once the camera returns a result; until then the
        // file may not exist.
        return file.getAbsolutePath();
    }

    @SuppressLint("CheckResult")
    public static void startGallery(Activity activity, boolean isMultiSelect, Consumer<List<ImageItem>> consumer) {
        // Single selection unless isMultiSelect is set. The consumer receives the picked items.
        RxPicker.of().single(!isMultiSelect).start(activity).subscribe(consumer);
    }

    @SuppressLint("CheckResult")
    public static void compress(final String src, final String dst, final FileWithBitmapCallback callback) {
        // compressFile runs on the io scheduler. The callback then runs on the main thread with
        // either the bitmap or the error, and with dst in both cases.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return compressFile(src, dst);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                callback.callback(true, bitmap, dst, null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                callback.callback(false, null, dst, t);
            }
        });
    }

    static Bitmap compressFile(String src, String dst) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 exceed 1280, so sample grows to 4 and the
        // decode is about 1000x750. If the bounds decode fails, outWidth is -1, so sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        // An unreadable source leads here, and compress then reports failure through the callback.
        if (bitmap == null) {
            throw new IOException("not an image: " + src);
        }
        File out = new File(dst);
        // The result of mkdirs is ignored. If it fails, the FileOutputStream throws instead.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // The try-with-resources closes the stream even when compress throws.
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        // This returns the downsampled decode held in memory, not the JPEG as re-read from dst.
        return bitmap;
    }
}
