/*
 * Binds one ImageInfo into an image grid cell. bindingData casts the item and hands it, with its
 * position, to setupImage. setupImage sizes the cell, chooses which of the image, camera icon and
 * text views show, and attaches a Consumer through RxView. Two roles are decided by isAdd: an add
 * slot, whose event carries the tag, and a picked image, whose event carries the ImageInfo itself
 * after its position is written into it. Both go out through EventBusHelper, so the subscribers to
 * "key_add_image" and "key_pick_image" do the actual work.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.databinding.ItemImageBinding;
import com.telmelin.model.bean.ImageInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ImageViewHolder extends BaseViewHolder {
    public ImageViewHolder(ItemImageBinding itemImageBinding, Presenter mPresenter) {
        super(itemImageBinding, mPresenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        setupImage((ImageInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void setupImage(ImageInfo info, int position) {
        ItemImageBinding itemBinding = (ItemImageBinding) mItemViewDataBinding;
        // Glide's RoundedCorners takes a radius in pixels, so the image corners use 2 px whatever
        // the screen density.
        itemBinding.setCorners(new RoundedCorners(2));
        // Custom size: the cell and the image both take the ImageInfo width and height, while the
        // four margins go only on the image, inside the cell.
        if (!info.isUseDefaultSize()) {
            // Both casts require MarginLayoutParams from the parent and the item layout; any other
            // LayoutParams type throws ClassCastException here.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mItemView.getLayoutParams();
            ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) itemBinding.ivImage.getLayoutParams();
            imageLayoutParams.width = info.getWidth();
            imageLayoutParams.height = info.getHeight();
            imageLayoutParams.topMargin = info.getMarginTop();
            imageLayoutParams.bottomMargin = info.getMarginBottom();
            imageLayoutParams.setMarginStart(info.getMarginStart());
            imageLayoutParams.setMarginEnd(info.getMarginEnd());
            layoutParams.width = info.getWidth();
            layoutParams.height = info.getHeight();
            itemBinding.ivImage.setLayoutParams(imageLayoutParams);
            mItemView.setLayoutParams(layoutParams);
        } else {
            // Default size: plain LayoutParams are enough because no margins are set; cell and
            // image both get the value DensityUtil.a returns for 111.
            ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
            ViewGroup.LayoutParams imageLayoutParams = itemBinding.ivImage.getLayoutParams();
            imageLayoutParams.width = DensityUtil.a(mContext, 111);
            imageLayoutParams.height = DensityUtil.a(mContext, 111);
            layoutParams.width = DensityUtil.a(mContext, 111);
            layoutParams.height = DensityUtil.a(mContext, 111);
            itemBinding.ivImage.setLayoutParams(imageLayoutParams);
            mItemView.setLayoutParams(layoutParams);
        }
        // Add slot: a non-empty URL shows the image and hides the camera. An empty or null URL
        // (TextUtils.isEmpty covers both) puts the GradientDrawable built from color_f5f5f5 on the
        // root and shows the camera and text.
        if (info.isAdd()) {
            GradientDrawable shapeDrawable = new ShapeBuilder()
                    .a(ResourcesUtils.getColor(mContext, R.color.color_f5f5f5))
                    .a((float) DensityUtil.a(mContext, 2))
                    .a();
            if (!TextUtils.isEmpty(info.getUrl())) {
                itemBinding.rootLayout.setBackgroundColor(ResourcesUtils.getColor(mContext, R.color.white));
                itemBinding.setImageUrl(info.getUrl());
                itemBinding.ivImage.setVisibility(View.VISIBLE);
                itemBinding.ivCamera.setVisibility(View.GONE);
                // INVISIBLE, unlike the GONE used for regular images, keeps the text's space in
                // the layout.
                itemBinding.tvString.setVisibility(View.INVISIBLE);
            } else {
                itemBinding.rootLayout.setBackground(shapeDrawable);
                itemBinding.ivImage.setVisibility(View.INVISIBLE);
                itemBinding.ivCamera.setVisibility(View.VISIBLE);
                itemBinding.tvString.setVisibility(View.VISIBLE);
            }
        } else {
            // Regular image: white background, camera and text removed from the layout, and the
            // URL handed to the binding even when it is empty.
            itemBinding.rootLayout.setBackgroundColor(ResourcesUtils.getColor(mContext, R.color.white));
            itemBinding.ivCamera.setVisibility(View.GONE);
            itemBinding.tvString.setVisibility(View.GONE);
            itemBinding.ivImage.setVisibility(View.VISIBLE);
            itemBinding.setImageUrl(info.getUrl());
        }
        // The Consumer captures info and position from this bind, so it reports the item as it was
        // when this call ran.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (info.isAdd()) {
                            EventBusHelper.post(EventBusMessage.assembleMessage("key_add_image", info.getTag()));
                        } else {
                            // Writing the position into info before posting lets the receiver
                            // locate the item from the message payload alone.
                            info.setPosition(position);
                            EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_image", info));
                        }
                    }
                });
    }
}
