/*
 * Drives the order-detail screen. It reads an order id from the launching bundle, fetches that
 * order through the injected order service and fills the binding's text, image and button views
 * from the result. The loaded OrderInfo is kept in a field because the pay button and pay() both
 * read its amount and business type, so they rely on a detail load having finished first. A
 * payment choice enters pay(), which builds a course or card request, sends it to the matching
 * service and passes the returned data to the Alipay or WeChat helper. Cancelling or a successful
 * Alipay payment closes the screen, while onPaySuccess reloads it.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.model.dto.ClassDto;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderCourseRequest;
import com.telmelin.model.request.OrderRequest;
import com.telmelin.model.response.OrderInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.model.service.CardService;
import com.telmelin.model.service.OrderService;
import com.telmelin.module.OrderDetailActivity;
import com.telmelin.module.dialog.PayDialog;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXPayInfo;

/**
 * The view-model is also the click listener set on the binding, so every clickable view wired in
 * the layout ends up in onClick.
 */
public class ActivityOrderDetailViewModule extends BaseViewModule<OrderDetailActivity, ActivityOrderDetailBinding> implements View.OnClickListener {

    /**
     * Assigned from the /api/order route by ARouter's inject call in init, and null before that,
     * so no request may start earlier.
     */
    @Autowired
    OrderService orderService;
    @Autowired
    CardService cardService;

    /**
     * Set in onBundle and used as the key for the detail, cancel and pay requests. It stays 0 if
     * the bundle lacks the key.
     */
    private long orderId;
    /**
     * The last order returned by the detail call. The pay button and pay() read its amount and
     * business type.
     */
    private OrderInfo orderInfo;
    /**
     * Created by the pay button; pay's callback dismisses it when the request finishes.
     */
    private PayDialog payDialog;

    public ActivityOrderDetailViewModule(OrderDetailActivity activity, ActivityOrderDetailBinding activityOrderBinding) {
        super(activity, activityOrderBinding);
    }

    @Override
    public void init() {
        // Injection has to come first because loadOrderDetail, at the end of init, calls
        // orderService, which this call assigns.
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);

        // The first button gets a white rounded shape with a grey stroke. The second gets a solid
        // filled shape with the same corner radius.
        mViewDataBinding.firstButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .setCornerRadius(DensityUtil.a(mContext, 20.0F))
                .setStroke(DensityUtil.a(mContext, 0.5f), ResourcesUtils.getColor(mContext, R.color.color_cccccc))
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.white))
                .build());

        mViewDataBinding.secondButton.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .setCornerRadius(DensityUtil.a(mContext, 20.0F))
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                .build());

        // Pull-to-refresh repeats the detail fetch for the same orderId.
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrderDetail();
            }
        });

        // Initial fetch. orderId must already be set by onBundle, or the request goes out with 0.
        loadOrderDetail();
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        orderId = bundle.getLong("key_order_id");
    }

    public void loadOrderDetail() {
        // The parsed OrderInfo arrives in onReturnModel and is bound to the views by
        // bindOrderInfo.
        orderService.orderDetail(orderId, new ResultCallback<OrderInfo>(mContext) {

            @Override
            public void onReturnModel(OrderInfo model) {
                bindOrderInfo(model);
            }

            public void bindOrderInfo(OrderInfo orderInfo) {
                // Stored in the outer field so onClick and pay() see the latest order.
                ActivityOrderDetailViewModule.this.orderInfo = orderInfo;

                mViewDataBinding.nameText.setText(orderInfo.getProductName());
                mViewDataBinding.orderValue.setText(String.valueOf(orderInfo.getOrderId()));
                mViewDataBinding.priceValue.setText(String.format("¥%s", NumberUtil.numberScaleString(orderInfo.getOrderAmount())));

                String content = orderInfo.getContent();
                // Type 1 content is "label:value" text. For example, "Card:Gold" puts "Card:" in
                // the label and "Gold" in the value. With "a:b:c" only "b" is shown. Text without
                // a colon leaves both views untouched.
                if (orderInfo.getBizOrderType() == 1) { // 卡
                    String[] split = content.split(":");
                    if (split.length > 1) {
                        mViewDataBinding.secondItemLabel.setText(String.format("%s:", split[0]));
                        mViewDataBinding.secondItemValue.setText(String.format("%s", split[1]));
                    }
                } else if (orderInfo.getBizOrderType() == 2) { // 课程
                    // Type 2 content is JSON parsed into ClassDto. The two labels are set even if
                    // parsing yields null, but the time, gym and poster are set only when a
                    // ClassDto comes back.
                    ClassDto classDto = JSON.parseObject(orderInfo.getContent(), ClassDto.class);
                    mViewDataBinding.classTimeLabel.setText("开课时间");
                    mViewDataBinding.secondItemLabel.setText("健身房");
                    if (classDto != null) {
                        mViewDataBinding.classTimeValue.setText(classDto.getBeginTime());
                        mViewDataBinding.secondItemValue.setText(classDto.getGymName());

                        // The poster is loaded only for non-empty text, so an order without one
                        // keeps the current picture.
                        if (!TextUtils.isEmpty(classDto.getPoster())) {
                            WidgetBindingAdapter.imageLoader(mViewDataBinding.picture, classDto.getPoster(), -1, -1,
                                    new RoundedCorners(DensityUtil.a(mContext, 2.0F)));
                        }
                    }
                }

                mViewDataBinding.timeValue.setText(orderInfo.getOrderTime());
                mViewDataBinding.amountValue.setText(String.format("¥%s", NumberUtil.numberScaleString(orderInfo.getOrderAmount())));


                // Both action buttons appear only when the pay-status text exactly equals the
                // pending label. Any other status, including null, hides them.
                if (TextUtils.equals("待支付", orderInfo.getPayStatusText())) {
                    mViewDataBinding.firstButton.setVisibility(View.VISIBLE);
                    mViewDataBinding.secondButton.setVisibility(View.VISIBLE);
                } else {
                    mViewDataBinding.firstButton.setVisibility(View.GONE);
                    mViewDataBinding.secondButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.b(500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_cancel: // 取消订单
                // A successful cancel closes the activity instead of refreshing it.
                orderService.orderCancel(orderId, new ResultCallback<ResponseResult>(mContext) {
                    @Override
                    public void onRequestSuccess() {
                        mPresenter.finish();
                    }
                });
                break;
            case R.id.btn_pay: // 支付
                // The dialog is given the loaded order's amount, formatted as on screen.
                payDialog = new PayDialog(mContext, NumberUtil.numberScaleString(orderInfo.getOrderAmount()));
                payDialog.show();
                break;
        }
    }

    /**
     * Course orders (business type 2) are sent to orderService.orderCourse, and all others to
     * cardService.cardPlaceAnOrder. Both use one callback that passes the returned OrderResultInfo
     * to Alipay or WeChat according to paymentInfo's type.
     */
    public void pay(PayDto paymentInfo) {
        ResultCallback<OrderResultInfo> callback = new ResultCallback<OrderResultInfo>(mContext) {
            @Override
            public void onReturnModel(OrderResultInfo model) {
                handleResult(model);
            }

            public void handleResult(OrderResultInfo orderResultInfo) {

                if (paymentInfo.getType() == 1) { // Alipay
                    AliPayApi.pay(mPresenter, orderResultInfo.getAlipayOrderInfo(), new AliPayApi.OnAliPayCallback() {
                        @Override
                        public void onSuccess() {
                            // Alipay success closes this screen before showing the toast.
                            mPresenter.finish();
                            Toasty.center(mContext, "支付成功！").show();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else if (paymentInfo.getType() == 0) { // WeChat Pay
                    // The WeChat fields are copied one-for-one from the server response into
                    // WXPayInfo.
                    WeChatApi.pay(mPresenter, new WXPayInfo(orderResultInfo.getPartnerId(),
                            orderResultInfo.getPrepayId(),
                            orderResultInfo.getPackages(),
                            orderResultInfo.getNonceStr(),
                            orderResultInfo.getTimeStamp(),
                            orderResultInfo.getPaySign()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog opened by the pay button once the request finishes.
                payDialog.dismiss();
            }
        };

        if (orderInfo.getBizOrderType() == 2) {
            OrderCourseRequest request = new OrderCourseRequest();
            request.setOrderId(orderId);

            // Type 1 sends payWay 1 and payType 12; type 0 sends payWay 2 and payType 22. For
            // example, a WeChat choice on a course order becomes an OrderCourseRequest with way 2
            // and type 22. Any other type shows a toast and returns without a request, so the
            // dialog stays open.
            if (paymentInfo.getType() == 1) {
                request.setPayWay(1);
                request.setPayType(12);
            } else if (paymentInfo.getType() == 0) {
                request.setPayWay(2);
                request.setPayType(22);
            } else {
                Toasty.center(mContext, "暂不支持该种支付方式").show();
                return;
            }

            orderService.orderCourse(request, callback);
        } else {
            // Every non-course order uses the same mapping on an OrderRequest.
            OrderRequest request = new OrderRequest();
            request.setOrderId(orderId);

            if (paymentInfo.getType() == 1) {
                request.setPayWay(1);
                request.setPayType(12);
            } else if (paymentInfo.getType() == 0) {
                request.setPayWay(2);
                request.setPayType(22);
            } else {
                Toasty.center(mContext, "暂不支持该种支付方式").show();
                return;
            }

            cardService.cardPlaceAnOrder(request, callback);
        }
    }

    /**
     * Reloads so the view reflects the new status; once it differs from the pending label, both
     * buttons hide.
     */
    public void onPaySuccess() {
        Toasty.center(mContext, "支付成功！").show();
        loadOrderDetail();
    }
}
