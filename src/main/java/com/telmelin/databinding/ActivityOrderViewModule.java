/*
 * Drives the order-list screen. A tab row picks the status filter, and each tab selection, resume
 * or pull-to-refresh reloads the first page into OrderAdapter. Load-more appends further pages,
 * using the smallest order id seen so far as the cursor. cancelOrder and showPayDialog are public
 * entry points for a chosen order. showPayDialog must run before pay because pay charges the
 * selectedOrder it stores. pay acts only while this activity is at the top of the activity stack,
 * then routes a course or card request and hands the response to Alipay or WeChat.
 */
package com.telmelin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.R;
import com.telmelin.adapter.OrderAdapter;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderCourseRequest;
import com.telmelin.model.request.OrderRequest;
import com.telmelin.model.response.OrderInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.model.service.CardService;
import com.telmelin.model.service.OrderService;
import com.telmelin.module.OrderActivity;
import com.telmelin.module.dialog.PayDialog;
import com.telmelin.utils.TabLayoutCommonAdapter;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.ui.TabLayoutTools;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXPayInfo;

import java.util.List;

public class ActivityOrderViewModule extends BaseViewModule<OrderActivity, ActivityOrderBinding> implements TabLayout.OnTabSelectedListener {

    @Autowired
    OrderService orderService;
    @Autowired
    CardService cardService;

    /**
     * Index of the selected tab, sent to orderList as the filter. It is 0 until a tab is selected.
     */
    private int tabPosition;
    // smallest order id loaded so far, used as the paging cursor
    private long lastOrderId = Integer.MAX_VALUE;
    private OrderAdapter orderAdapter;
    private PayDialog payDialog;
    /**
     * Stored by showPayDialog. pay() charges this order and rejects the call while it is still
     * null.
     */
    private OrderInfo selectedOrder;

    public ActivityOrderViewModule(OrderActivity activity, ActivityOrderBinding activityOrderBinding) {
        super(activity, activityOrderBinding);
    }

    @Override
    public void init() {
        // Must run before any load, because every request goes through the injected services.
        ARouter.getInstance().inject(this);

        // One tab per string in R.array.order_menu. A tab's position becomes the list filter.
        List<String> categories = ResourcesUtils.getStringList(mContext, R.array.order_menu);
        TabLayoutCommonAdapter.setupTabs(mViewDataBinding.tabLayout, categories);
        mViewDataBinding.tabLayout.addOnTabSelectedListener(this);
        int padding = DensityUtil.a(mContext, 8.0F);
        TabLayoutTools.setIndicator(mViewDataBinding.tabLayout, padding, padding);
        mViewDataBinding.tabLayout.setSelectedTabIndicatorColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));

        // Created with a null initial list and the activity, which row actions can reach through
        // it.
        orderAdapter = new OrderAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(orderAdapter);

        // Refresh restarts from the first page, while load-more continues from lastOrderId.
        mViewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders();
            }
        });
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // Every return to this screen refetches the first page, so changes made elsewhere appear.
        loadOrders();
    }

    private void loadOrders() {
        // Cursor 0 asks for the first page. The page replaces the adapter's contents, so the cursor
        // starts over from its ids: ids 120, 98 and 105 give 98.
        orderService.orderList(tabPosition, 0L, new ResultCallback<OrderInfo>(mContext) {

            @Override
            public void onReturnArray(@NonNull List<OrderInfo> array) {
                lastOrderId = Integer.MAX_VALUE;
                for (OrderInfo orderInfo : array) {
                    lastOrderId = Math.min(orderInfo.getOrderId(), lastOrderId);
                }
                orderAdapter.replaceAll(array);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.b(500);
            }
        });
    }

    private void loadMoreOrders() {
        // Sends the smallest id seen so far as the cursor. The two per-request flags record
        // whether a page arrived and whether it was empty.
        orderService.orderList(tabPosition, lastOrderId, new ResultCallback<OrderInfo>(mContext) {

            private boolean success;
            private boolean noMoreData;

            @Override
            public void onReturnArray(@NonNull List<OrderInfo> array) {
                success = true;
                // An empty page means the end, so the footer reports no more data. If
                // onReturnArray never runs, success stays false and the load-more is reported as
                // failed.
                noMoreData = array.isEmpty();
                for (OrderInfo orderInfo : array) {
                    lastOrderId = Math.min(orderInfo.getOrderId(), lastOrderId);
                }
                orderAdapter.addAll(array);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.finishLoadMore(500, success, noMoreData);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tab stores the new filter and reloads the first page.
        tabPosition = tab.getPosition();
        loadOrders();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * On success, reloads the first page so the cancelled order shows its new state.
     */
    public void cancelOrder(long orderId) {
        orderService.orderCancel(orderId, new ResultCallback<ResponseResult>(mContext) {
            @Override
            public void onRequestSuccess() {
                loadOrders();
            }
        });
    }

    /**
     * Shows the formatted amount and remembers the order for the later pay() call.
     */
    public void showPayDialog(OrderInfo orderInfo) {
        payDialog = new PayDialog(mContext, NumberUtil.numberScaleString(orderInfo.getOrderAmount()));
        payDialog.show();

        selectedOrder = orderInfo;
    }

    public void pay(PayDto paymentInfo) {

        // Requests are sent only while this activity is at the top of ActivityStackManager's
        // stack; otherwise pay does nothing.
        if (ActivityStackManager.getInstance().isAtTop(mPresenter)) {

            // Rejects a pay call that arrives before any showPayDialog.
            if (selectedOrder == null) {
                Toasty.center(mContext, "订单信息有误").show();
                return;
            }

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
                                // Alipay success finishes this activity, then shows the toast.
                                mPresenter.finish();
                                Toasty.center(mContext, "支付成功！").show();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    } else if (paymentInfo.getType() == 0) { // WeChat Pay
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
                    // Closes the dialog from showPayDialog once the request finishes.
                    payDialog.dismiss();
                }
            };

            // Business type 2 goes to orderCourse and the rest to cardPlaceAnOrder. Type 1 maps to
            // payWay 1 and payType 12, and type 0 to payWay 2 and payType 22. Other types show a
            // toast and return without a request.
            if (selectedOrder.getBizOrderType() == 2) {
                OrderCourseRequest request = new OrderCourseRequest();
                request.setOrderId(selectedOrder.getOrderId());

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
                OrderRequest request = new OrderRequest();
                request.setOrderId(selectedOrder.getOrderId());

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
    }

    /**
     * Shows the toast and reloads the first page so the paid order's new status is listed.
     */
    public void onPaySuccess() {
        Toasty.center(mContext, "支付成功！").show();
        loadOrders();
    }
}
