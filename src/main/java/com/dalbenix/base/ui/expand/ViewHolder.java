/*
 * Applies a ViewDto to an existing Android view. bindingData first stores the DTO in a field, then
 * sets layout params and padding from it, tags the view with it, and finally replaces the view's
 * background with a drawable built from the normal-state colour, stroke and radii. normalView and
 * unSelectBackground both read the stored field, so they must only run after bindingData has set
 * it.
 */
package com.dalbenix.base.ui.expand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.utils.NormalConfigHelper;

public class ViewHolder {
    protected Context mContext;
    private ViewDto viewDto;

    public ViewHolder(Context mContext) {
        this.mContext = mContext;
    }

    public void bindingData(View view, ViewDto viewDto) {
        this.viewDto = viewDto;

        normalView(view);
        // The tagged DTO can later be read back from the view with getTag() and cast to ViewDto.
        view.setTag(viewDto);

        unSelectBackground(view);

    }

    protected void normalView(View view) {
        // A new params object is built on every bind and replaces the view's previous layout
        // params entirely. marginStart is written to leftMargin and marginEnd to rightMargin.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(viewDto.getWidth(), viewDto.getHeight());
        // -1 means no uniform margin/padding is set; the per-side values are used instead
        if (viewDto.getMargin() != -1) {
            marginLayoutParams.leftMargin = viewDto.getMargin();
            marginLayoutParams.topMargin = viewDto.getMargin();
            marginLayoutParams.rightMargin = viewDto.getMargin();
            marginLayoutParams.bottomMargin = viewDto.getMargin();
        } else {
            marginLayoutParams.leftMargin = viewDto.getMarginStart();
            marginLayoutParams.topMargin = viewDto.getMarginTop();
            marginLayoutParams.rightMargin = viewDto.getMarginEnd();
            marginLayoutParams.bottomMargin = viewDto.getMarginBottom();
        }
        view.setLayoutParams(marginLayoutParams);

        if (viewDto.getPadding() != -1) {
            view.setPadding(viewDto.getPadding(), viewDto.getPadding(), viewDto.getPadding(), viewDto.getPadding());
        } else {
            view.setPadding(viewDto.getPaddingStart(), viewDto.getPaddingTop(), viewDto.getPaddingEnd(), viewDto.getPaddingBottom());
        }

    }

    protected void selectBackground(View view) {

    }

    protected void unSelectBackground(View view) {
        ShapeBuilder shapeBuilder = NormalConfigHelper.createShapeBuilder(mContext);
        shapeBuilder.a(viewDto.getBackgroundColor());
        // The stroke is added only when a size has been set, so a strokeColor on its own has no
        // effect.
        if (viewDto.getStrokeSize() != -1) {
            shapeBuilder.a(viewDto.getStrokeSize(), viewDto.getStrokeColor());
        }
        // A non-null radius array is used instead of the single cornerRadius.
        if (viewDto.getCornerRadiusArray() != null) {
            shapeBuilder.a(viewDto.getCornerRadiusArray());
        } else {
            shapeBuilder.a(viewDto.getCornerRadius());
        }
        view.setBackground(shapeBuilder.a());
    }

}
