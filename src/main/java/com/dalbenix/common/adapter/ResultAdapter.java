/*
 * Shows every item with the item_result layout and wraps each binding in a ResultViewHolder that
 * shares the adapter's presenter.
 */
package com.dalbenix.common.adapter;

import android.databinding.ViewDataBinding;

import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.ItemResultBinding;

import java.util.List;

public class ResultAdapter extends BaseAdapter {

    public ResultAdapter(List data, Presenter presenter) {
        super(data, presenter);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding binding) {
        // viewType is ignored because every position uses one layout. createResultViewHolder is
        // the protected hook a subclass can override to supply its own holder.
        return createResultViewHolder(viewType,binding);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_result;
    }

    protected ResultViewHolder createResultViewHolder(int viewType, ViewDataBinding binding) {
        return new ResultViewHolder((ItemResultBinding) binding, mPresenter);
    }
}
