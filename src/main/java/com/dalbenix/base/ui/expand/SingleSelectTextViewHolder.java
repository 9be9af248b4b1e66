/*
 * Toggles one text view's look on each click, restyling it from the current flag and then flipping
 * that flag.
 */
package com.dalbenix.base.ui.expand;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SingleSelectTextViewHolder extends SelectTextViewHolder {
    public SingleSelectTextViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void click(View view) {
        TextDto textDto = (TextDto) view.getTag();
        // The flag still holds the old state here, so an item that was selected is unstyled.
        if (textDto.isSelect()) {
            unSelectBackground((TextView) view);
        } else {
            selectBackground((TextView) view);
        }
        textDto.setSelect(!textDto.isSelect());
    }
}
