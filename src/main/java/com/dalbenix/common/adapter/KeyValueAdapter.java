/*
 * Shows CommonParam rows with the item_key_value layout, each bound by a KeyValueViewHolder that
 * shares the adapter's presenter.
 */
package com.dalbenix.common.adapter;

import android.databinding.ViewDataBinding;

import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.ItemKeyValueBinding;
import com.dalbenix.common.model.bean.CommonParam;

import java.util.List;

/**
 * Every row uses item_key_value; the adapter itself adds only the holder type.
 */
public class KeyValueAdapter extends BaseAdapter {

    /**
     * The list and the presenter go to BaseAdapter, which keeps the presenter as mPresenter for
     * the holders.
     */
    public KeyValueAdapter(List<CommonParam> data, Presenter presenter) {
        super(data, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding) {
        // The cast holds because getItemLayoutId always returns the layout that produces this
        // binding type.
        return new KeyValueViewHolder((ItemKeyValueBinding) binding, mPresenter);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_key_value;
    }
}
