package com.telmelin.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dalbenix.base.ui.expand.SingleSelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;
import com.telmelin.R;

/**
 * Option of the private-coach filter screen: a tap toggles it (SingleSelectTextViewHolder), and
 * every option gets the screen's tag look (dark text on white with a light stroke; white on
 * orange when chosen) whatever TextDto the group built for it.
 */
public class CoachPrivateSelectTextViewHolder extends SingleSelectTextViewHolder {
    public CoachPrivateSelectTextViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public void bindingData(TextView textView, TextDto textDto) {
        float dp = mContext.getResources().getDisplayMetrics().density;
        textDto.textSize(14)
                .textColor(ContextCompat.getColor(mContext, R.color.color_333333))
                .selectTextColor(ContextCompat.getColor(mContext, R.color.white))
                .height((int) (30 * dp))
                .paddingStart((int) (15 * dp))
                .paddingEnd((int) (15 * dp))
                .marginEnd((int) (10 * dp))
                .marginTop((int) (10 * dp))
                .cornerRadius(2 * dp)
                .strokeSize((int) dp)
                .strokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee))
                .backgroundColor(ContextCompat.getColor(mContext, R.color.white))
                .selectBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff5000))
                .selectStrokeSize(0);
        super.bindingData(textView, textDto);
    }
}
