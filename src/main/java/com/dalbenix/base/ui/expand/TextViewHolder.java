/*
 * Binds a TextDto to a TextView by setting layout params, gravity, padding, text and text size,
 * and by storing the dto as the view's tag. It then applies the unselected look, adds the selected
 * look if the item is selected, and installs a click listener. On a click, the select flag on the
 * tag is flipped and the view is restyled; subclasses override selectBackground and click to
 * define the selected look and the toggle behaviour. The holder keeps only the last bound dto,
 * which the styling methods read, while click reads the dto from the view's tag.
 */
package com.dalbenix.base.ui.expand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.utils.NormalConfigHelper;

public class TextViewHolder {
    protected Context mContext;
    private View.OnClickListener customClickListener;
    /**
     * This is the last dto passed to bindingData; normalView and the background methods read it,
     * so bindingData must run before them.
     */
    private TextDto textDto;


    public TextViewHolder(Context mContext) {
        this.mContext = mContext;
    }

    public void bindingData(TextView textView, TextDto textDto) {
        this.textDto = textDto;
        normalView(textView);
        textView.setText(textDto.getText());
        textView.setTag(textDto);
        // Resetting to the unselected look first clears colors left over from an earlier binding
        // of the same view, before the selected look is laid on top.
        unSelectBackground(textView);
        if (textDto.isSelect()) {
            selectBackground(textView);
        }
        textView.setOnClickListener(clickListener);
    }

    protected void normalView(TextView textView) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(textDto.getWidth(), textDto.getHeight());
        // A value of -1 means there is no uniform margin, so the four per-side values are used
        // instead.
        if (textDto.getMargin() != -1) {
            layoutParams.leftMargin = textDto.getMargin();
            layoutParams.topMargin = textDto.getMargin();
            layoutParams.rightMargin = textDto.getMargin();
            layoutParams.bottomMargin = textDto.getMargin();
        } else {
            layoutParams.leftMargin = textDto.getMarginStart();
            layoutParams.topMargin = textDto.getMarginTop();
            layoutParams.rightMargin = textDto.getMarginEnd();
            layoutParams.bottomMargin = textDto.getMarginBottom();
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(textDto.getGravity());
        if (textDto.getPadding() != -1) {
            textView.setPadding(textDto.getPadding(), textDto.getPadding(), textDto.getPadding(), textDto.getPadding());
        } else {
            textView.setPadding(textDto.getPaddingStart(),
                    textDto.getPaddingTop(),
                    textDto.getPaddingEnd(),
                    textDto.getPaddingBottom());
        }

        textView.setTextSize(textDto.getTextSize());
    }

    /**
     * This method is empty here, so the base holder shows no separate selected look.
     */
    protected void selectBackground(TextView textView) {
    }

    protected void unSelectBackground(TextView textView) {
        textView.setTextSize(textDto.getTextSize());
        textView.setTextColor(textDto.getTextColor());
        ShapeBuilder shapeBuilder = NormalConfigHelper.createShapeBuilder(mContext);
        shapeBuilder.a(textDto.getBackgroundColor());
        if (textDto.getStrokeSize() != -1) {
            shapeBuilder.a(textDto.getStrokeSize(), textDto.getStrokeColor());
        }
        if (textDto.getCornerRadiusArray() != null) {
            shapeBuilder.a(textDto.getCornerRadiusArray());
        } else {
            shapeBuilder.a(textDto.getCornerRadius());
        }
        textView.setBackground(shapeBuilder.a());
    }

    public Context getContext() {
        return mContext;
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // click runs the custom listener itself, between flipping the flag and restyling.
            click(v);
        }
    };

    public View.OnClickListener getCustomClickListener() {
        return customClickListener;
    }

    public void setCustomClickListener(View.OnClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }


    public TextDto getTextDto() {
        return textDto;
    }

    protected void click(View view) {
        TextDto textDto = (TextDto) view.getTag();
        // The flag is flipped before the custom listener runs, so that listener already sees the
        // new state, and the view is restyled afterwards.
        textDto.setSelect(!textDto.isSelect());
        if (customClickListener != null) {
            customClickListener.onClick(view);
        }
        if (textDto.isSelect()) {
            selectBackground((TextView) view);
        } else {
            unSelectBackground((TextView) view);
        }
    }
}
