/*
 * A drop-down list of texts: each item is shown through String.valueOf in a row of
 * popup_window_text_zxl_common. Tapping a row closes the popup and hands the listener a Selector
 * with that text (and no tag). A tap outside closes it with no pick.
 */
package com.dalbenix.common;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.databinding.ItemPopupWindowZxlCommonBinding;
import com.dalbenix.common.databinding.PopupWindowTextZxlCommonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * T matters only through String.valueOf, so any item type can be listed.
 */
public class TextPopupWindow<T> extends PopupWindow {

    public TextPopupWindow(Context context, int width, List<T> items, OnSelectListener listener) {
        // The height wraps the list's content.
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, items, listener);
    }

    public TextPopupWindow(Context context, int width, int height, List<T> items, OnSelectListener listener) {
        super(context);
        // The layout is inflated with no parent and its root becomes the popup's content.
        PopupWindowTextZxlCommonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popup_window_text_zxl_common, null, false);
        setContentView(binding.getRoot());
        setWidth(width);
        setHeight(height);
        // A non-null background, here transparent, together with focusable and outside-touchable
        // lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        List<OnSelectListener.Selector> selectors = new ArrayList<>();
        // String.valueOf turns a null item into the text "null". Every Selector's tag is null, so
        // listeners can tell popup picks from nothing but their text.
        for (T item : items) {
            selectors.add(new OnSelectListener.Selector(String.valueOf(item), null));
        }
        // Handing the adapter to the binding variable lets the layout attach it to its list.
        binding.setAdapter(new TextAdapter(selectors, listener));
    }

    /**
     * Being an inner class, its holders can call the popup's dismiss.
     */
    private class TextAdapter extends BaseAdapter {
        private final OnSelectListener listener;

        TextAdapter(List<OnSelectListener.Selector> items, OnSelectListener listener) {
            super(items);
            this.listener = listener;
        }

        @Override
        protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding) {
            return new TextViewHolder((ItemPopupWindowZxlCommonBinding) binding, listener);
        }

        @Override
        protected int getItemLayoutId(int position) {
            // Every row uses the same layout, whatever its position.
            return R.layout.item_popup_window_zxl_common;
        }
    }

    private class TextViewHolder extends BaseViewHolder {
        private final OnSelectListener listener;

        TextViewHolder(ItemPopupWindowZxlCommonBinding binding, OnSelectListener listener) {
            // The holder has no presenter; clicks go only to the listener.
            super(binding, null);
            this.listener = listener;
        }

        @Override
        protected void bindingData(Object data, int position) {
            final OnSelectListener.Selector selector = (OnSelectListener.Selector) data;
            ((ItemPopupWindowZxlCommonBinding) mItemViewDataBinding).setText(selector.getText());
            // The click listener is set again on each bind so that it captures the selector
            // currently shown in this recycled row.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs.
                    dismiss();
                    listener.onSelect(selector);
                }
            });
        }
    }
}
