/*
 * Exposes the card catalogue and card ordering endpoints as a stateless routable service; each
 * call issues one POST via OKGoHelper and reports only through the supplied callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderRequest;
import com.telmelin.model.response.CardListInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/card")
public class CardService extends RouterServiceProvider {

    //办卡列表
    public void cardList(ResultCallback<CardListInfo> callback) {
        // Sends no parameters and, unlike the ordering call, skips formData().
        OKGoHelper.post(RequestUrl.buildUrl("/platform/card/getCardInfoForSale")).execute(callback);
    }

    //点击办卡
    public void cardPlaceAnOrder(OrderRequest reuqest, ResultCallback<OrderResultInfo> callback) {
        // The whole request object goes to params(reuqest) with no filtering, unlike
        // CoachService.apply, which strips empty values first.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/order/orderCard"))
            .params(reuqest)
            .formData()
            .execute(callback);
    }

}
