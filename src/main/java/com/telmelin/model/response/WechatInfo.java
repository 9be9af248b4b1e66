/*
 * A WeChat account's profile as the server reads it from WeChat.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Bean property names follow the getters, so the mixed casing (unionid, openId, nickName,
 * headimgurl) is part of the property names. Renaming a getter or setter renames the property.
 */
public class WechatInfo implements Serializable {
    /**
     * unionid and openId are two separate ids. UserInfo keeps its own wxUnionId, and nothing here
     * copies between them.
     */
    private String unionid;
    private String openId;
    private String nickName;
    private String country;
    private String province;
    private String city;
    /**
     * headimgurl is stored as received; nothing here checks or rewrites it.
     */
    private String headimgurl;
    /**
     * sex is an int defaulting to 0, so an unset value and a 0 from the source look the same.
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
