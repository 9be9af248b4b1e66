/*
 * Stand-in for rxpicker's RxPickerImageLoader (com.caimuhao.rxpicker.utils), not served: how the
 * picker draws an image file into a thumbnail view.
 */
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
