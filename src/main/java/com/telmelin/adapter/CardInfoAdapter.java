/*
 * Adapter that shows CardSaleInfo items with the item_card_info layout and CardInfoViewHolder
 * rows. It also supplies a vlayout LayoutHelper, so that inside a vlayout list the cards are
 * arranged in a grid rather than a single column.
 */
package com.telmelin.adapter;

import android.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.telmelin.R;
import com.telmelin.databinding.ItemCardInfoBinding;
import com.telmelin.model.response.CardSaleInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 卡信息
 */
public class CardInfoAdapter extends BaseAdapter {

    @Override
    protected BaseViewHolder getViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return createViewHolder(viewType, viewDataBinding);
    }

    public CardInfoAdapter(List<CardSaleInfo> list, Presenter presenter) {
        super(list, presenter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_card_info;
    }

    protected CardInfoViewHolder createViewHolder(int viewType, ViewDataBinding viewDataBinding) {
        return new CardInfoViewHolder((ItemCardInfoBinding) viewDataBinding, mPresenter);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The grid has three columns. For example, seven cards fill rows of 3, 3 and 1.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }
}
