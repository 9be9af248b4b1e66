/*
 * Describes a payment for an existing order: order id, pay way and type, amount, openId, a card
 * id, a combined instalment-or-times id and a sale type. Values are stored and returned as given.
 * The amount is kept as a string, so its text form is never rounded or reparsed here.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class OrderRequest implements Serializable {

    private long orderId;
    private int payWay;
    private int payType;
    private String orderAmount;
    private String openId;
    private long cardId;
    /**
     * One long holds either an instalment id or a times id. Nothing in this class records which,
     * so the reader must decide from context which one applies.
     */
    private long instalmentIdOrTimesId;
    private int saleType;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getInstalmentIdOrTimesId() {
        return instalmentIdOrTimesId;
    }

    public void setInstalmentIdOrTimesId(long instalmentIdOrTimesId) {
        this.instalmentIdOrTimesId = instalmentIdOrTimesId;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    @Override
    public String toString() {
        // orderAmount prints quoted, so an amount set as 99.00 appears as orderAmount='99.00'.
        return "OrderRequest{" +
                "orderId=" + orderId +
                ", payWay=" + payWay +
                ", payType=" + payType +
                ", orderAmount='" + orderAmount + '\'' +
                ", openId='" + openId + '\'' +
                ", cardId=" + cardId +
                ", instalmentIdOrTimesId=" + instalmentIdOrTimesId +
                ", saleType=" + saleType +
                '}';
    }
}
