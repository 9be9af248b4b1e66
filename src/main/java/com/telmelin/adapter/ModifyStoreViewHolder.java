/*
 * Binds a GymListByAdcode row with its name, its address and its distance from the stored user
 * location, and turns the delete button into an event. bindGym reads the coordinates saved in
 * PreferenceHelper under "key_latitude" and "key_longitude", so those must be written before the
 * list binds for the distance to mean anything. Deletion is left to the subscriber of
 * "key_store_delete", which receives the adapter position.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.databinding.ItemModifyStoreBinding;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.utils.AMapUtils;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ModifyStoreViewHolder extends BaseViewHolder {
    public ModifyStoreViewHolder(ItemModifyStoreBinding itemModifyStoreBinding, Presenter mPresenter) {
        super(itemModifyStoreBinding, mPresenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        bindGym((GymListByAdcode) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindGym(GymListByAdcode info, int position) {
        ItemModifyStoreBinding binding = (ItemModifyStoreBinding) mItemViewDataBinding;

        binding.name.setText(info.getFullName());
        binding.address.setText(info.getAddress());

        // Missing preferences fall back to 0, so an unsaved location is measured from coordinate
        // 0,0.
        double latitude = PreferenceHelper.getValue("key_latitude", 0d);
        double longitude = PreferenceHelper.getValue("key_longitude", 0d);
        // AMapUtils.LngLat takes longitude first, hence the order reversed from the preference
        // reads.
        AMapUtils.LngLat lngLat = new AMapUtils.LngLat(longitude, latitude);
        AMapUtils.LngLat otherLagLng = new AMapUtils.LngLat(info.getLongitude(), info.getLatitude());

        double distance = AMapUtils.calculateDistance(lngLat, otherLagLng);
        // Below 1000 the raw value gets an m suffix. Otherwise it is divided by 1000, so 2500
        // becomes 2.5 passed to NumberUtil.numberScale with a km suffix; exactly 1000 already
        // shows as km.
        String value = distance < 1000 ?
                String.format("%sm", NumberUtil.numberScale(distance)) :
                String.format("%skm", NumberUtil.numberScale(distance / 1000));
        binding.distance.setText(value);

        // The position captured at bind time is the only payload, so the subscriber must resolve
        // it against the current list.
        RxView.clicks(binding.deleteButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_store_delete", position));
                    }
                });
    }
}
