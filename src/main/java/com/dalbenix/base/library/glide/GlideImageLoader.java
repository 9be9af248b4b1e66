/*
 * Adapts the RxPicker image loader interface to this module's Glide wrapper.
 */
package com.dalbenix.base.library.glide;

import android.widget.ImageView;

import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(final ImageView imageView, String path, int width, int height) {
        ImageLoader.with(imageView.getContext())
                .load_4(path).centerCrop().override(320, 320).into(imageView);
    }
}
