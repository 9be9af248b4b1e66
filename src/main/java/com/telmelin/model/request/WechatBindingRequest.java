/*
 * Binds a WeChat account to the logged-in user.
 */
package com.telmelin.model.request;

import java.io.Serializable;

/**
 * The fields are stored as given, with no checks. sex is an int, while RegisterRequest keeps the
 * same value as the String wxSex. headImgUrl has no field to match it in RegisterRequest.
 */
public class WechatBindingRequest implements Serializable {
    private String unionid;
    private String openId;
    private String nickName;
    private String country;
    private String city;
    private String headImgUrl;
    /**
     * Reads 0 until setSex is called, so an unset value can't be told apart from an explicit 0.
     */
    private int sex;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
