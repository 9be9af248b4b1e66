/*
 * An Alipay account's profile as the server reads it from Alipay: its user id, names, region,
 * certification flags and gender ("F" or "M").
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Matches AlipayBindingRequest field for field, with the same names and String types, so every
 * getter here has a setter of the same name there. When registering, RegisterRequest takes these
 * values under ali-prefixed names, except alipayUserId, and it has no String slot for gender.
 */
public class AlipayUserInfo implements Serializable {
    private String alipayUserId;
    private String nickName;
    private String avatar;
    private String province;
    private String city;
    /**
     * isStudentCertified, userType, userStatus and isCertified are Strings, not booleans. Code
     * that branches on them has to compare the text, and each of them is null when it was never
     * set.
     */
    private String isStudentCertified;
    private String userType;
    private String userStatus;
    private String isCertified;
    private String gender;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getIsStudentCertified() {
        return isStudentCertified;
    }

    public void setIsStudentCertified(String isStudentCertified) {
        this.isStudentCertified = isStudentCertified;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
