/*
 * Shows a facility's name and its amount in parentheses; bindingData casts the list item to
 * FacilitiesInfo and passes it to bindFacilities.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;

import com.telmelin.databinding.ItemFacilitiesBinding;
import com.telmelin.model.response.FacilitiesInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

public class FacilitiesViewHolder extends BaseViewHolder {


    public FacilitiesViewHolder(ItemFacilitiesBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        FacilitiesInfo facilities = (FacilitiesInfo) data;
        bindFacilities(facilities, position);
    }


    /**
     * %s formats any value through its string form: an amount of 3 shows "(3)", and a null amount
     * shows "(null)".
     */
    @SuppressLint("CheckResult")
    protected void bindFacilities(final FacilitiesInfo facilities, int position) {
        ((ItemFacilitiesBinding) mItemViewDataBinding).tvName.setText(facilities.getName());
        ((ItemFacilitiesBinding) mItemViewDataBinding).tvCount.setText(String.format("(%s)", facilities.getAmount()));
    }
}
