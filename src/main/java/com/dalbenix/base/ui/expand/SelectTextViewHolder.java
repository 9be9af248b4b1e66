/*
 * Gives a text view its selected look from the bound TextDto: the selected text color, an optional
 * selected text size, and a new background shape built from the selected fill, stroke and corner
 * settings.
 */
package com.dalbenix.base.ui.expand;

import android.content.Context;
import android.widget.TextView;

import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.utils.NormalConfigHelper;

public class SelectTextViewHolder extends TextViewHolder {
    public SelectTextViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void selectBackground(TextView textView) {
        TextDto textDto = getTextDto();
        // A value of -1 means no selected size is set, so the size applied in normalView stays.
        if (textDto.getSelectTextSize() != -1) {
            textView.setTextSize(textDto.getSelectTextSize());
        }
        // A value of 0 means no selected color is set, so the color applied in normalView stays.
        if (textDto.getSelectTextColor() != 0) {
            textView.setTextColor(textDto.getSelectTextColor());
        }
        ShapeBuilder shapeBuilder = NormalConfigHelper.createShapeBuilder(mContext);
        shapeBuilder.a(textDto.getSelectBackgroundColor());
        if (textDto.getSelectStrokeSize() != -1) {
            shapeBuilder.a(textDto.getSelectStrokeSize(), textDto.getSelectStrokeColor());
        }
        if (textDto.getSelectCornerRadiusArray() != null) {
            shapeBuilder.a(textDto.getSelectCornerRadiusArray());
        } else {
            float selectCornerRadius = textDto.getSelectCornerRadius();
            // A value of -1 falls back to the normal corner radius; for example,
            // selectCornerRadius -1 with cornerRadius 8 uses 8.
            selectCornerRadius = selectCornerRadius == -1 ? textDto.getCornerRadius() : selectCornerRadius;
            shapeBuilder.a(selectCornerRadius);
        }
        textView.setBackground(shapeBuilder.a());
    }

}
