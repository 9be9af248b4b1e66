/*
 * A WeChat user as the sign-in hands it on; the screens use its unionid.
 */
package com.dalbenix.third.wechat.entity;

import java.io.Serializable;

public class WXUserInfo implements Serializable {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "WXUserInfo{unionid='" + unionid + "'}";
    }
}
