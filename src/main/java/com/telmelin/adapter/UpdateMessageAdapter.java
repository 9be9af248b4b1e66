/*
 * Shows a list of update message strings, one item_update_message row per entry, each bound by an
 * UpdateMessageViewHolder.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.telmelin.R;
import com.telmelin.databinding.ItemUpdateMessageBinding;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class UpdateMessageAdapter extends BaseAdapter {
    public UpdateMessageAdapter(List dataList, Presenter presenter){
        super(dataList, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding){
        // Kept as a protected factory so a subclass can supply its own holder.
        return createUpdateMessageViewHolder(viewType, binding);
    }

    /**
     * viewType is ignored; the cast holds because every row uses item_update_message.
     */
    protected UpdateMessageViewHolder createUpdateMessageViewHolder(int viewType, ViewDataBinding binding){
        return new UpdateMessageViewHolder((ItemUpdateMessageBinding)binding, mPresenter);
    }

    @Override
    protected int getItemLayoutId(int viewType){
        return R.layout.item_update_message;
    }
}
