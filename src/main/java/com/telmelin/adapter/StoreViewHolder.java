/*
 * Binds a store row with its name, address, distance from the saved location, and a selection icon
 * when in select mode. A row click posts an event bus message keyed key_store with the row's
 * position, and whoever receives it handles the selection.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemStoreBinding;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.utils.AMapUtils;
import com.telmelin.utils.AMapUtils.LngLat;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class StoreViewHolder extends BaseViewHolder{

    private boolean selectMode;

    public StoreViewHolder(ItemStoreBinding itemViewDataBinding, Presenter presenter){
        super(itemViewDataBinding, presenter);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void bindingData(Object data, int position) {
        bindStore((GymListByAdcode)data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindStore(GymListByAdcode store, final int position){
        ((ItemStoreBinding)mItemViewDataBinding).name.setText(store.getFullName());
        ((ItemStoreBinding)mItemViewDataBinding).address.setText(store.getAddress());
        // Without a saved location both values fall back to 0.0, so the distance is then measured
        // from latitude 0, longitude 0.
        double latitude = PreferenceHelper.getValue("key_latitude", 0.0);
        // LngLat takes longitude before latitude for both points below.
        double longitude = PreferenceHelper.getValue("key_longitude", 0.0);
        // Distance in meters from the saved location to the store
        double distance =
                AMapUtils.calculateDistance(
                        new LngLat(longitude, latitude),
                        new LngLat(store.getLongitude(), store.getLatitude()));
        String showText;
        // Under 1000 the distance is shown in meters, otherwise in kilometers. For example, 640
        // gives NumberUtil.numberScale(640) followed by m, and 2350 becomes 2.35 before
        // numberScale and km.
        if (distance < 1000) {
            showText = String.format("%sm", NumberUtil.numberScale(distance));
        } else {
            distance /= 1000;
            showText = String.format("%skm", NumberUtil.numberScale(distance));
        }
        ((ItemStoreBinding)mItemViewDataBinding).distance.setText(showText);

        // Outside select mode the icon is hidden. In select mode its image follows
        // store.isSelect(): icon_storechoosed when selected, icon_storechoose otherwise.
        if (selectMode) {
            ((ItemStoreBinding)mItemViewDataBinding).selectIcon.setVisibility(View.VISIBLE);
            if (store.isSelect()) {
                ((ItemStoreBinding)mItemViewDataBinding).selectIcon.setImageResource(R.drawable.icon_storechoosed);
            } else {
                ((ItemStoreBinding)mItemViewDataBinding).selectIcon.setImageResource(R.drawable.icon_storechoose);
            }
        } else {
            ((ItemStoreBinding)mItemViewDataBinding).selectIcon.setVisibility(View.GONE);
        }

        // position is captured at bind time, so the posted value is the index this row held when
        // it was last bound. Here b gets one second, unlike the 500 milliseconds used by the other
        // rows.
        RxView.clicks(mItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_store", position));
                    }
                });
    }

    /**
     * Returns this so StoreAdapter can chain it onto the constructor.
     */
    public StoreViewHolder setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        return this;
    }
}
