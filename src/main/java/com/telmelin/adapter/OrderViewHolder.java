/*
 * Renders one OrderInfo as an order card and maps its three touch targets to actions. bindOrder
 * styles the card and two buttons, shows the status text, and shows cancel and pay only for one
 * specific status. The middle rows depend on getBizOrderType. Type 2 decodes getContent as
 * ClassDto JSON for gym, start time and poster. Type 1 splits getContent on colons into a single
 * label and value with a fixed drawable. The row feeds the order id into ARouter, while cancel
 * posts "key_order_cancel" with the id and pay posts "key_order_list_pay_start" with the whole
 * OrderInfo.
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemOrderBinding;
import com.telmelin.model.dto.ClassDto;
import com.telmelin.model.response.OrderInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class OrderViewHolder extends BaseViewHolder {
    public OrderViewHolder(ItemOrderBinding itemOrderBinding, Presenter mPresenter) {
        super(itemOrderBinding, mPresenter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        bindOrder((OrderInfo) data, position);
    }

    @SuppressLint("CheckResult")
    protected void bindOrder(OrderInfo info, int position) {
        ItemOrderBinding binding = (ItemOrderBinding) mItemViewDataBinding;

        mItemView.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 5))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        // The cancel button's shape is built from DensityUtil.a values for 12.5 and 0.5 with
        // color_cccccc and white. The pay button's shape uses 12.5 with color_ff5000.
        binding.cancelButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 12.5f))
                .a(DensityUtil.a(mContext, 0.5f),
                        ResourcesUtils.getColor(mContext, R.color.color_cccccc))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        binding.payButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 12.5f))
                .a(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .a());

        binding.type.setText(info.getPayStatusText());

        // The buttons appear only when the status text equals this exact literal. Any other text,
        // null included, hides both, so a change in server wording hides them too.
        if (TextUtils.equals("待支付", info.getPayStatusText())) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.payButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
            binding.payButton.setVisibility(View.GONE);
        }

        // Types other than 1 and 2 match neither branch, leaving the title, value and picture
        // views as the recycled row last had them.
        if (info.getBizOrderType() == 2) {
            ClassDto classDto = JSON.parseObject(info.getContent(), ClassDto.class);

            binding.firstTitle.setText("健身房:");
            binding.secondTitle.setText("开课时间:");
            // A null ClassDto skips the values and poster, while the titles and the second row are
            // still set and shown.
            if (null != classDto) {
                binding.firstValue.setText(classDto.getGymName());
                binding.secondValue.setText(classDto.getBeginTime());
                // An empty poster skips the load, so the picture keeps whatever it showed before.
                if (!TextUtils.isEmpty(classDto.getPoster()))
                    WidgetBindingAdapter.imageLoader(binding.picture,
                            classDto.getPoster(),
                            -1,
                            -1,
                            new RoundedCorners(DensityUtil.a(mContext, 2)));
            }
            binding.secondTitle.setVisibility(View.VISIBLE);
            binding.secondValue.setVisibility(View.VISIBLE);
        } else if (info.getBizOrderType() == 1) {
            // Content "A:B" gives title "A:" and value "B". Segments after a second colon are
            // ignored, and content without a colon leaves the first row unchanged.
            String[] values = info.getContent().split(":");
            if (values.length > 1) {
                binding.firstTitle.setText(String.format("%s:", values[0]));
                binding.firstValue
                        .setText(String.format("%s", values[1]));
            }

            // Type 1 has no second row, so its text is cleared and both views are removed from the
            // layout.
            binding.secondTitle.setText("");
            binding.secondValue.setText("");
            binding.secondTitle.setVisibility(View.GONE);
            binding.secondValue.setVisibility(View.GONE);

            // The picture is a resource URI built from the numeric ic_desk drawable id and loaded
            // through the same loader as remote posters.
            WidgetBindingAdapter.imageLoader(binding.picture,
                    String.format("android.resource://com.telmelin/drawable/%s", R.drawable.ic_desk),
                    -1,
                    -1,
                    new RoundedCorners(DensityUtil.a(mContext, 2)));
        }

        // The amount goes through NumberUtil.numberScaleString before the ¥ prefix is added.
        binding.amount.setText(String.format("¥%s",
                NumberUtil.numberScaleString(info.getOrderAmount())));

        binding.name.setText(info.getProductName());

        // The whole row sends only the order id with the "/module/order/detail" route, not the
        // OrderInfo.
        RxView.clicks(mItemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/module/order/detail")
                                .withLong("key_order_id", info.getOrderId())
                                .navigation();
                    }
                });

        // Cancel and pay leave the work to event-bus subscribers: cancel sends only the order id,
        // while pay sends the full OrderInfo captured at this bind.
        RxView.clicks(binding.cancelButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_order_cancel", info.getOrderId()));
                    }
                });

        RxView.clicks(binding.payButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_order_list_pay_start", info));
                    }
                });
    }
}
