/*
 * Builds shared styling objects from app color resources: a rounded shape with a color selector, a
 * text style for selectable tags, and a square placeholder image. Each call creates new objects
 * and resolves the colors from the given context.
 */
package com.telmelin.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.tools.ColorSelectorBuilder;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.common.ViewDisplayHelper;
import com.dalbenix.base.ui.expand.TextDto;

/**
 * Title: NormalConfigHelper
 * <p>
 * Description: 通用控件样式配置
 * </p>
 */
public class NormalConfigHelper {

  public static ShapeBuilder createShapeBuilder(Context context) {
    // Three resource colors feed the selector builder, and the returned shape uses the resulting
    // ColorStateList.
    ColorStateList colorStateList = new ColorSelectorBuilder()
        .a(ResourcesUtils.getColor(context, R.color.color_ff5000))
        .b(ResourcesUtils.getColor(context, R.color.color_ff3d09))
        .c(ResourcesUtils.getColor(context, R.color.color_cccccc))
        .a();  //设置选择器样式。
    ColorStateList orgStateList = ViewDisplayHelper.createColorStateList(ResourcesUtils.getColor(context, R.color.color_ff5000), Color.WHITE, Color.WHITE, ResourcesUtils.getColor(context, R.color.color_cccccc));
    return new ShapeBuilder()
        .a((float) DensityUtil.a(context, 4))  //设置圆角
        .a(colorStateList);
  }

  public static TextDto createTextStyle(Context context) {
    // Unselected tags show dark text on white with a light stroke. Selected tags switch to white
    // text on color_ff5000 with selectStrokeSize 0.
    TextDto textDto = new TextDto()
        .textSize(14)
        .textColor(ResourcesUtils.getColor(context, R.color.color_333333))
        .selectTextColor(ResourcesUtils.getColor(context, R.color.white));
    // The radius, stroke, size (55 by 30) and start margin are each passed through DensityUtil.a
    // with the context.
    textDto.cornerRadius(DensityUtil.a(context, 2))
                  .strokeSize(DensityUtil.a(context, 1))
                  .strokeColor(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                  .width(DensityUtil.a(context, 55))
                  .height(DensityUtil.a(context, 30))
                  .marginStart(DensityUtil.a(context, 15))
                  .selectBackgroundColor(ResourcesUtils.getColor(context, R.color.color_ff5000))
                  .selectStrokeSize(0)
                  .strokeColor(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                  .backgroundColor(ResourcesUtils.getColor(context, R.color.white));
    return textDto;
  }

  /**
   * Title: 创建占位图
   */
  public static ImageInfo createPlaceholderImage(Context context) {
    ImageInfo imageInfo = new ImageInfo();
    // Names the drawable by a numeric id in an android.resource URI under the com.telmelin
    // package. Width and height both use 100.
    return imageInfo.add(true).url("android.resource://com.telmelin/drawable/2131230986").width(DensityUtil.a(context, 100)).height(DensityUtil.a(context, 100));
  }
}
