/*
 * Shows Selectors as rows of item_button_zxl_common. Tapping a row reports it to the listener, or,
 * with no listener, posts it on the event bus under the click action; the delete image, shown only
 * when there is a listener, reports the row as deleted.
 */
package com.dalbenix.common.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.ItemButtonZxlCommonBinding;

import java.util.ArrayList;
import java.util.List;

public class ButtonAdapter extends BaseAdapter {
    private final String clickAction;
    private final OnSelectListener listener;

    public ButtonAdapter(List<OnSelectListener.Selector> items, Presenter presenter, String clickAction, OnSelectListener listener) {
        super(items == null ? new ArrayList<OnSelectListener.Selector>() : items, presenter);
        this.clickAction = clickAction;
        this.listener = listener;
    }

    /**
     * Shows the given list itself rather than a copy, so an item the dialog removes from its
     * group leaves the rows at the next refresh.
     */
    @Override
    public void replaceAll(List items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding) {
        return new ButtonViewHolder((ItemButtonZxlCommonBinding) binding, mPresenter);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_button_zxl_common;
    }

    private class ButtonViewHolder extends BaseViewHolder {

        ButtonViewHolder(ItemButtonZxlCommonBinding binding, Presenter presenter) {
            super(binding, presenter);
        }

        @Override
        protected void bindingData(Object data, int position) {
            final OnSelectListener.Selector selector = (OnSelectListener.Selector) data;
            ItemButtonZxlCommonBinding binding = (ItemButtonZxlCommonBinding) mItemViewDataBinding;
            binding.setText(selector.getText());
            binding.deleteImage.setVisibility(listener != null ? View.VISIBLE : View.GONE);
            binding.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(selector);
                    } else {
                        EventBusHelper.post(EventBusMessage.assembleMessage(clickAction, selector));
                    }
                }
            });
            binding.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(selector);
                }
            });
        }
    }
}
