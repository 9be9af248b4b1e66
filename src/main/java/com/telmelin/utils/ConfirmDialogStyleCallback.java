/*
 * Styles the confirm dialog once its view exists. The title gets color_666666 at size 16. The left
 * button gets a background built from white and color_eeeeee with color_333333 text, and the right
 * button uses the color_ff5000 and color_ff7517 pair with white text. It sets no texts and leaves
 * the detail view untouched, so whatever the dialog received as arguments stays in place.
 */
package com.telmelin.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.tools.ColorSelectorBuilder;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.common.databinding.FragmentDialogConfirmZxlCommonBinding;
import com.dalbenix.common.utils.CommonViewCallback;

/**
 * 文件名：ConfirmDialogStyleCallback
 */
final class ConfirmDialogStyleCallback implements CommonViewCallback<FragmentDialogConfirmZxlCommonBinding> {
    @Override
    public void onViewCreated(FragmentDialogConfirmZxlCommonBinding binding, Bundle savedInstanceState) {
        // Colors come from the root view's context, so one instance needs nothing from its creator
        // and can style any dialog it is attached to.
        Context context = binding.getRoot().getContext();

        binding.titleTextView.setTextColor(ResourcesUtils.getColor(context, R.color.color_666666));
        binding.titleTextView.setTextSize(16);

        ColorStateList cancelBtnBgColor = new ColorSelectorBuilder()
                .a(ResourcesUtils.getColor(context, R.color.white))
                .b(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                .a();
        ShapeBuilder cancelButtonShapeBuilder = new ShapeBuilder()
                .a((float) DensityUtil.a(context, 2.0F))
                .a(1, new ColorSelectorBuilder().a(ResourcesUtils.getColor(context, R.color.color_eeeeee)).a())
                .a(cancelBtnBgColor);
        binding.leftButton.setBackground(cancelButtonShapeBuilder.a());
        binding.leftButton.setTextColor(ResourcesUtils.getColor(context, R.color.color_333333));
        binding.leftButton.setTextSize(12);

        ColorStateList confirmBtnBgColor = new ColorSelectorBuilder()
                .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
                .b(ResourcesUtils.getColor(context, R.color.color_ff7517))
                .a();
        ShapeBuilder confirmButtonShapeBuilder = new ShapeBuilder()
                .a((float) DensityUtil.a(context, 2.0F))
                .a(confirmBtnBgColor);
        binding.rightButton.setBackground(confirmButtonShapeBuilder.a());
        binding.rightButton.setTextColor(ResourcesUtils.getColor(context, R.color.white));
        binding.rightButton.setTextSize(12);
    }
}
