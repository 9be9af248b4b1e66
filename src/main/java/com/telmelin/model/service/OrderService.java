/*
 * Wraps order endpoints: paging through the user's orders, loading or cancelling one order, and
 * ordering a course. Every method is a single OKGoHelper POST that reports only through its
 * callback, and paging state stays with the caller.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderCourseRequest;
import com.telmelin.model.response.OrderInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/order")
public class OrderService extends RouterServiceProvider {

    //我的订单列表
    public void orderList(int type, long preMinId, ResultCallback<OrderInfo> callback) {
        // type is sent as-is together with preMinId; this code applies no range check, so the
        // accepted values are defined by the server.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/order/getOrderInfoListPage"))
                .params("type", type)
                .params("preMinId", preMinId)
                .formData()
                .execute(callback);
    }

    //订单详情
    public void orderDetail(long orderId, ResultCallback<OrderInfo> callback) {
        // orderDetail reuses OrderInfo, the same response type as the list call.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/order/getOrderInfo"))
                .params("orderId", orderId)
                .formData()
                .execute(callback);
    }

    //取消订单
    public void orderCancel(long orderId, ResultCallback<ResponseResult> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/order/cancelOrder"))
                .params("orderId", orderId)
                .formData()
                .execute(callback);
    }

    //点击购买课程
    public void orderCourse(OrderCourseRequest request, ResultCallback<OrderResultInfo> callback) {
        // Like CardService.cardPlaceAnOrder, this returns OrderResultInfo and passes the whole
        // request object to params.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/order/orderCourse"))
                .params(request)
                .formData()
                .execute(callback);
    }
}
