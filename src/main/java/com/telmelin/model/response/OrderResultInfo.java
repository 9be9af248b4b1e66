/*
 * A new order with what the payment apps need to pay it (Alipay order text or WeChat fields).
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Both payment routes share one object: alipayOrderInfo for one, and partnerId, prepayId,
 * packages, nonceStr, timeStamp and paySign for the other. Nothing here checks which set is
 * filled, so the caller must choose the route itself.
 */
public class OrderResultInfo implements Serializable {
    /**
     * orderId is the new order's id and stays 0 when the answer lacks it.
     */
    private long orderId;
    private String alipayOrderInfo;
    private String partnerId;
    private String prepayId;
    private String packages;
    private String nonceStr;
    /**
     * timeStamp is held as a String; nothing here converts it to a number.
     */
    private String timeStamp;
    /**
     * paySign is only stored. Nothing here computes it or checks it against the other fields.
     */
    private String paySign;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getAlipayOrderInfo() {
        return alipayOrderInfo;
    }

    public void setAlipayOrderInfo(String alipayOrderInfo) {
        this.alipayOrderInfo = alipayOrderInfo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
