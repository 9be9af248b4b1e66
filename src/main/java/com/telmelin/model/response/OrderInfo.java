/*
 * An order of the user; content describes what was bought; lists page by orderId.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * orderAmount is a double while the course classes keep prices as text. Floating point can't hold
 * most decimal amounts exactly, so format it (for example to two decimals) before showing it.
 */
public class OrderInfo implements Serializable {
    /**
     * orderId is a long and stays 0 when the answer lacks it.
     */
    private long orderId;
    /**
     * bizOrderType is a bare int, and no constants for its values are declared here.
     */
    private int bizOrderType;
    private String content;
    private String productName;
    /**
     * orderTime and payStatusText are plain Strings; nothing here parses the time or maps the
     * status from a code.
     */
    private String orderTime;
    private String payStatusText;
    private double orderAmount;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getBizOrderType() {
        return bizOrderType;
    }

    public void setBizOrderType(int bizOrderType) {
        this.bizOrderType = bizOrderType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
