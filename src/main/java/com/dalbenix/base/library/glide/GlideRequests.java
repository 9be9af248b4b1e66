/*
 * Request manager that makes every request in this app a GlideRequest and every stored option set
 * a GlideOptions. The as() override is the one place new requests are built. asBitmap, asGif,
 * asDrawable, downloadOnly, download and asFile only cast what the superclass returns, so those
 * casts hold only while the superclass builds requests through as(). The plain load overloads
 * forward to the numbered load_N methods, which narrow the superclass's load result to
 * GlideRequest<Drawable>.
 */
package com.dalbenix.base.library.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The {@link com.bumptech.glide.RequestManager} for this application, that extends from
 * {@link com.bumptech.glide.RequestManager} to provide more methods.
 */
public class GlideRequests extends RequestManager {
    /**
     * Takes the same four collaborators as RequestManager and adds no state of its own; fields
     * used below, such as glide and context, are inherited.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // A call such as as(File.class) yields a GlideRequest<File> bound to this manager, its
        // Glide instance and its context.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The result is narrowed to GlideRequests so chained calls keep this type; the cast needs
        // the superclass to return this manager itself.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Sets a {@link com.bumptech.glide.request.RequestOptions} on this RequestManager, wrapping
     * it in a {@code GlideOptions} if it is not one already.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options given as a plain RequestOptions with centerCrop are copied onto a fresh
        // GlideOptions by apply, so the stored set is a GlideOptions with centerCrop.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast assumes the superclass built this request through as(); a request built any
        // other way would throw ClassCastException here.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // The load overloads map by argument type: Bitmap to load_2, Drawable to load_3, String to
        // load_4, Uri to load_5, File to load_6, Integer to load_7, URL to load_8, byte[] to
        // load_9 and Object to load_10. Each returns the resulting GlideRequest.
        return load_2(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return load_3(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return load_5(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return load_6(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return load_7(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Only arguments whose static type matches no narrower overload land here, since Java
        // picks the most specific overload at compile time.
        return load_10(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return load_4(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return load_8(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return load_9(model);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_4(@Nullable String string) {
        // Each load_N narrows the superclass result to GlideRequest<Drawable>, which holds only if
        // the superclass built that request through as().
        return (GlideRequest<Drawable>) super.load(string);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_5(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_6(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_7(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("CheckResult")
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load_8(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_9(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_10(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_2(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load_3(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile are cast to GlideRequest<File> and rely on the same
        // as() routing in the superclass.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
