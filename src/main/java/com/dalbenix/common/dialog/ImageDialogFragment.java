/*
 * Shows one image in a dialog that always closes on an outside touch.
 * WidgetBindingAdapter.imageLoader loads the image from the bundle's "dialog_image_url" value,
 * with an optional placeholder resource. Dismissal is forwarded to dismissListener when one is
 * present.
 */
package com.dalbenix.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.FragmentDialogImageZxlCommonBinding;

/**
 * 图片弹框
 */
public class ImageDialogFragment extends CommonDialogFragment<FragmentDialogImageZxlCommonBinding> {
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_image_zxl_common;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // Null when the key is absent. It is passed straight to the loader.
        String path = bundle.getString("dialog_image_url");
        int imageId = bundle.getInt("dialog_image_res", -1);
        if (imageId != -1) {

        }
        // Reads -1 when no placeholder is given. It goes to imageLoader unchanged along with a
        // fixed -1 and a null.
        int placeId = bundle.getInt("dialog_image_place_holder", -1);
        WidgetBindingAdapter.imageLoader(mViewDataBinding.imageView, path, placeId, -1, null);
        super.onBundle(bundle);
    }

    /**
     * The base dismissal runs first, then the optional listener gets the same dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

}
