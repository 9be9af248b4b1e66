/*
 * The signed payment parameters the server returns for a WeChat order, as WeChatApi.pay sends
 * them to WeChat.
 */
package com.dalbenix.third.wechat.entity;

import java.io.Serializable;

/**
 * The fields are set only by the constructor and there are no setters, so an instance keeps the
 * server's values. Because it is Serializable, it can be put in an Intent or Bundle.
 */
public class WXPayInfo implements Serializable {
    private String partnerId;
    private String prepayId;
    private String packages;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    /**
     * Argument order is partner id, prepay id, package, nonce, timestamp, sign. Nothing is
     * checked, so a null reaches PayReq as it is.
     */
    public WXPayInfo(String partnerId, String prepayId, String packages, String nonceStr, String timeStamp, String paySign) {
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packages = packages;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.paySign = paySign;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackages() {
        return packages;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
