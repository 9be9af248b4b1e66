/*
 * Image helpers for camera preview handling. They turn NV21 preview frames into bitmaps, rotate
 * bitmaps, rectangles and points by a quarter turn given the frame width, and write bitmaps to
 * disk as JPEG. The rect and point helpers change their argument in place and return it. Failures
 * are logged instead of thrown, and a fallback value is returned.
 */
package com.telmelin.utils.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.alibaba.fastjson.util.IOUtils;
import com.dalbenix.base.tools.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

public class PictureUtil {

    private PictureUtil() {

    }

    /**
     * 旋转矩形k点，得到所在屏幕的坐标
     **/
    public static Rect rotateRect(Rect rect, int width) {
        // Maps each corner (x, y) to (y, width − x). Example: width 100 and rect (10,20,30,40)
        // become (20,70,40,90).
        int tmpRectBottom = rect.bottom;
        int tmpRectRight = rect.right;
        int tmpRectTop = rect.top;
        int tmpRectLeft = rect.left;
        rect.left = tmpRectTop;
        rect.bottom = width - tmpRectLeft;
        rect.right = tmpRectBottom;
        rect.top = width - tmpRectRight;

        return rect;
    }

    /**
     * 旋转点所在的坐标，得到所在屏幕的坐标
     **/
    public static Point rotatePoint(Point p, int width) {
        // Maps (x, y) to (y, width − x), the same turn as rotateRect. Example: width 100 turns
        // (10,20) into (20,90).
        int tmp = p.x;
        p.x = p.y;
        p.y = width - tmp;

        return p;
    }

    /**
     * 旋转图片
     *
     * @param bitmap  图片
     * @param degrees 旋转的角度
     * @return 旋转后的图片，内存不足时返回原图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {

        Matrix m = new Matrix();
        // Rotation is about the centre; createBitmap then sizes the result to the rotated bounds.
        m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        try {
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bmp2;
        } catch (OutOfMemoryError ex) {
            Logger.e(ex);
        }
        // Reached only after running out of memory, so callers may get the same object they passed
        // in.
        return bitmap;

    }


    public static String saveBitmap(Bitmap bitmap, File imgFile) {

        boolean isCreated = false;
        FileOutputStream outStream = null;

        try {
            if (imgFile.exists()) {
                isCreated = true;
            } else {
                // Missing parent directories are created before the file.
                isCreated = imgFile.getParentFile().exists() ? imgFile.createNewFile() : imgFile.getParentFile().mkdirs() && imgFile.createNewFile();
            }
            if (isCreated) {
                outStream = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();

                return imgFile.getAbsolutePath();
            }
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            IOUtils.close(outStream);
        }

        // The path is returned even when creation or writing fails, so the return value does not
        // signal success.
        return imgFile.getAbsolutePath();
    }


    public static Bitmap convertPreviewToBitmap(byte[] data, Camera mCamera) {
        if (data == null || mCamera == null) {
            return null;
        }
        // The byte layout must match the current preview size and NV21 format, or decoding fails
        // and null is returned.
        Camera.Size size = mCamera.getParameters().getPreviewSize(); //获取预览大小
        final int w = size.width;  //宽度
        final int h = size.height;
        Bitmap bitmap = null;
        try {
            // The frame is encoded to JPEG at quality 80 and then decoded, which yields an ARGB
            // bitmap at some quality loss.
            final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, w, h), 80, os);
            byte[] tmp = os.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
            os.close();

        } catch (Exception e) {
            Logger.e(e);
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Accepts only names "cpu" plus exactly one digit, such as cpu0–cpu9, so "cpu10" and "cpufreq"
     * are rejected.
     */
    class CpuFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            //Check if filename is "cpu", followed by a single digit number
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
            return false;
        }

    }


}
