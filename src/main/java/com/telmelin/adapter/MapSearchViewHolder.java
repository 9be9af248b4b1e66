/*
 * Shows one MapSearchInfo in a search result row and reports the choice through the event bus.
 * bindingData casts the item and passes it to bindSearch. bindSearch fills the name and address
 * text and attaches a Consumer to the row through RxView. The Consumer posts the whole
 * MapSearchInfo under "key_pick_map_search", leaving the handling of the selection to whichever
 * subscriber listens for that key.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemMapSearchBinding;
import com.telmelin.model.bean.MapSearchInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MapSearchViewHolder extends BaseViewHolder {
    public MapSearchViewHolder(ItemMapSearchBinding itemMapSearchBinding, Presenter mPresenter) {
        super(itemMapSearchBinding, mPresenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        bindSearch((MapSearchInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindSearch(MapSearchInfo info, int position) {
        ItemMapSearchBinding binding = (ItemMapSearchBinding) mItemViewDataBinding;

        binding.name.setText(info.getSearchName());
        binding.address.setText(info.getConcretenessName());

        // The Consumer captures this bind's info; position is not used, so the receiver identifies
        // the result only by the object it gets.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_map_search", info));
                    }
                });

    }
}
