/*
 * Bottom-sheet dialog that shows a price, lets the user pick one of three payment types and posts
 * the choice as a PayDto on the event bus. The constructor seeds payDto with the raw price.
 * bindingData resets the type to 1, renders the amount and styles the sheet. onClick swaps the
 * chosen icon and type and, on btn_pay, posts the same payDto under eventKey or under key_pay when
 * eventKey is empty.
 */
package com.telmelin.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.databinding.DialogBottomPayBinding;
import com.telmelin.model.dto.PayDto;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.BaseBottomSheetDialog;
import com.dalbenix.base.ui.expand.TextDto;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends BaseBottomSheetDialog<DialogBottomPayBinding> implements View.OnClickListener {
    /**
     * Raw price string; it is formatted by NumberUtil.numberScaleString only for display, and
     * payDto keeps the raw value.
     */
    private String price;
    /**
     * When empty or null, btn_pay posts under key_pay instead.
     */
    private String eventKey;
    /**
     * A single mutable request; every press of btn_pay posts this same instance with its current
     * type.
     */
    private PayDto payDto = new PayDto();
    /**
     * When set, it sees every click first and btn_pay then posts nothing.
     */
    private View.OnClickListener externalClickListener;

    public PayDialog(@NonNull Context context, String price) {
        super(context);
        this.price = price;
        payDto.setPrice(price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_pay;
    }

    @Override
    public void bindingData() {
        makeWindowTransparent();
        // Type 1 is the value the tv_alipay option sets, and re-binding discards any earlier
        // choice.
        payDto.setType(1);
        List<TextDto> textDtos = new ArrayList<>();
        // The amount is built from two spans: a 16-size currency sign, then the formatted price at
        // size 30 in bold.
        textDtos.add(new TextDto("¥").textColor(ResourcesUtils.getColor(mContext, R.color.color_333333))
                .textSize(DensityUtil.b(mContext, 16.0F)));
        textDtos.add(new TextDto(NumberUtil.numberScaleString(price)).textColor(ResourcesUtils.getColor(mContext, R.color.color_333333))
                .textSize(DensityUtil.b(mContext, 30.0F))
                .isBold(true));
        mViewDataBinding.tvAmount.setText(TextHelper.buildSpannedText(textDtos));
        mViewDataBinding.btnAlipayPay.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 5.0F))
                .a(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .a());
        mViewDataBinding.setClickListener(this);
        // Only the top corners are rounded
        float[] radii = new float[8];
        radii[0] = DensityUtil.a(mContext, 10.0F);
        radii[1] = DensityUtil.a(mContext, 10.0F);
        radii[2] = DensityUtil.a(mContext, 10.0F);
        radii[3] = DensityUtil.a(mContext, 10.0F);
        mViewDataBinding.rootLayout.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(radii)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());

    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            // The external listener runs first, and the option cases below still update the icon
            // and type afterwards.
            if (externalClickListener != null) {
                externalClickListener.onClick(v);
            }
            // The three option rows map to types 1, 2 and 0, and each also swaps its icon in the
            // same step.
            switch (v.getId()) {
                case R.id.tv_alipay:
                    selectPayIcon(mViewDataBinding.ivAlipay);
                    payDto.setType(1);
                    break;
                case R.id.tv_loan:
                    selectPayIcon(mViewDataBinding.ivLoan);
                    payDto.setType(2);
                    break;
                case R.id.tv_wechat:
                    selectPayIcon(mViewDataBinding.ivWehcat);
                    payDto.setType(0);
                    break;
                case R.id.btn_pay:
                    // With an external listener present, paying is left to it and no event is
                    // posted.
                    if (externalClickListener != null) {
                        break;
                    }
                    if (TextUtils.isEmpty(eventKey)) {
                        EventBusHelper.post(EventBusMessage.assembleMessage("key_pay", payDto));
                    } else {
                        EventBusHelper.post(EventBusMessage.assembleMessage(eventKey, payDto));
                    }
                    break;

            }
        }
    }

    /**
     * Resets all three icons to the unchosen image before marking one, so exactly one shows as
     * chosen.
     */
    private void selectPayIcon(ImageView imageView) {
        mViewDataBinding.ivWehcat.setImageResource(R.drawable.pay_notchoose);
        mViewDataBinding.ivAlipay.setImageResource(R.drawable.pay_notchoose);
        mViewDataBinding.ivLoan.setImageResource(R.drawable.pay_notchoose);
        imageView.setImageResource(R.drawable.pay_choose);
    }


    /**
     * Clears the window, container and coordinator children so only the rounded rootLayout is
     * painted; both lookups assume the ids exist.
     */
    public void makeWindowTransparent() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ResourcesUtils.getColor(getContext(), R.color.float_transparent)));
        ViewGroup container = (ViewGroup) getWindow().getDecorView().findViewById(R.id.container);
        container.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        ViewGroup coordinatorLayout = (ViewGroup) container.findViewById(R.id.coordinator);
        int childCount = coordinatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = coordinatorLayout.getChildAt(i);
            child.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        }
    }
}
