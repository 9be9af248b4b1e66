/*
 * Round-trips text through QrCodeUtil and the ZXing reader. It generates a 300-pixel code, reads
 * its pixels, decodes them back and expects the same text.
 */
package com.dalbenix.zxing;

import android.graphics.Bitmap;

import com.dalbenix.zxing.util.QrCodeUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilTest {

    @Test
    public void aQrCodeMadeOfTextDecodesBackToThatText() throws Exception {
        // Mixes Chinese characters, spaces, digits and '#', so the check covers character encoding
        // as well as ASCII.
        String content = "会员卡 10086#1700000000000";
        Bitmap qr = QrCodeUtil.createQrCode(content, 300);
        assertEquals(300, qr.getWidth());

        // Reads the pixels with a row stride of 300 (the width), as RGBLuminanceSource expects for
        // a 300x300 image.
        int[] pixels = new int[300 * 300];
        qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals(content, decoded);
    }
}
