package com.dalbenix.base.ui;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

/**
 * Binding adapters that the bindings and view holders call.
 */
public class WidgetBindingAdapter {

    /**
     * Shows the adapter's rows in the list: the adapter is put into a vlayout DelegateAdapter on the
     * list's VirtualLayoutManager, replacing what the list showed before.
     */
    @BindingAdapter("adapter")
    public static void addRecyclerViewAdapter(QuickRecyclerView recyclerView, DelegateAdapter.Adapter adapter) {
        DelegateAdapter delegateAdapter = new DelegateAdapter((VirtualLayoutManager) recyclerView.getLayoutManager());
        if (adapter != null) {
            delegateAdapter.addAdapter(adapter);
        }
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Loads the image at url into the view; placeholder shows while it loads, error when it can't
     * (0 = none); transformation (e.g. CircleCrop, RoundedCorners) is applied when not null.
     */
    public static void imageLoader(ImageView imageView, String url, int placeholder, int error,
                                   Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        if (transformation != null) {
            options = options.transform(transformation);
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * Shows html as styled text; null shows nothing.
     */
    public static void htmlToText(TextView textView, String html) {
        textView.setText(html == null ? null : Html.fromHtml(html));
    }
}
