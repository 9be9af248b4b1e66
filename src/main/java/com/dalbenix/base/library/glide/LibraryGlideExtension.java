/*
 * Holds one option, miniThumb, built from fitCenter and a fixed size.
 */
package com.dalbenix.base.library.glide;

import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds the options we want to include in our generated
 * {@link com.bumptech.glide.request.RequestOptions} class, called {@code GlideOptions}.
 */
public final class LibraryGlideExtension {
    /**
     * With one argument, override applies this 100 to both width and height.
     */
    private static final int MINI_THUMB_SIZE = 100;

    private LibraryGlideExtension() {
    }

    // Fits the image to the center and loads it at the mini thumbnail size.
    @GlideOption
    public static void miniThumb(RequestOptions options) {
        options.fitCenter().override(MINI_THUMB_SIZE);
    }
}
