/*
 * A registration by phone (loginType 1 or 2), WeChat (3) or Alipay (4), filled over the
 * registration screens.
 */
package com.telmelin.model.request;

import java.io.Serializable;

/**
 * One request carries the fields for every login type. Fields that don't belong to the chosen type
 * stay at their defaults: null for Strings and 0 for ints. Nothing here checks which group was
 * filled.
 */
public class RegisterRequest implements Serializable {
    /**
     * Defaults to 0, which lies outside the listed values 1 to 4, so a request whose type was
     * never set carries 0.
     */
    private int loginType;
    private int terminateType;
    /**
     * gender is an int, unlike the String gender in AlipayUserInfo and the String wxSex below. A
     * value taken from either source needs a conversion before setGender.
     */
    private int gender;
    /**
     * phoneNumber, code and smsRequestId are stored as given. No format or length checks are made
     * here.
     */
    private String phoneNumber;
    private String code;
    private String smsRequestId;
    /**
     * The profile fields nickname, portrait, birthday and exerciseType are filled over the
     * registration screens and are shared by all login types. birthday is plain text and is not
     * parsed into a date here.
     */
    private String nickname;
    private String portrait;
    private String birthday;
    private String exerciseType;
    /**
     * WeChat fields. unionid and openId have the same names as in WechatBindingRequest. The other
     * fields carry a wx prefix there, for example nickName becomes wxNickname.
     */
    private String unionid;
    private String openId;
    private String wxNickname;
    /**
     * wxSex is a String, while WechatBindingRequest.sex is an int. wxProvince has no counterpart
     * there, and that class's headImgUrl has none here.
     */
    private String wxSex;
    private String wxCountry;
    private String wxProvince;
    private String wxCity;
    /**
     * Alipay fields. alipayUserId keeps its name from AlipayUserInfo, and eight more carry an ali
     * prefix, for example nickName becomes aliNickname. AlipayUserInfo's gender has no String
     * counterpart here.
     */
    private String alipayUserId;
    private String aliNickname;
    private String aliAvatar;
    private String aliProvince;
    private String aliCity;
    private String aliIsStudentCertified;
    private String aliUserType;
    private String aliUserStatus;
    /**
     * Like the other Alipay flags, aliIsCertified is kept as text exactly as it was received.
     */
    private String aliIsCertified;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getTerminateType() {
        return terminateType;
    }

    public void setTerminateType(int terminateType) {
        this.terminateType = terminateType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsRequestId() {
        return smsRequestId;
    }

    public void setSmsRequestId(String smsRequestId) {
        this.smsRequestId = smsRequestId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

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

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxSex() {
        return wxSex;
    }

    public void setWxSex(String wxSex) {
        this.wxSex = wxSex;
    }

    public String getWxCountry() {
        return wxCountry;
    }

    public void setWxCountry(String wxCountry) {
        this.wxCountry = wxCountry;
    }

    public String getWxProvince() {
        return wxProvince;
    }

    public void setWxProvince(String wxProvince) {
        this.wxProvince = wxProvince;
    }

    public String getWxCity() {
        return wxCity;
    }

    public void setWxCity(String wxCity) {
        this.wxCity = wxCity;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getAliNickname() {
        return aliNickname;
    }

    public void setAliNickname(String aliNickname) {
        this.aliNickname = aliNickname;
    }

    public String getAliAvatar() {
        return aliAvatar;
    }

    public void setAliAvatar(String aliAvatar) {
        this.aliAvatar = aliAvatar;
    }

    public String getAliProvince() {
        return aliProvince;
    }

    public void setAliProvince(String aliProvince) {
        this.aliProvince = aliProvince;
    }

    public String getAliCity() {
        return aliCity;
    }

    public void setAliCity(String aliCity) {
        this.aliCity = aliCity;
    }

    public String getAliIsStudentCertified() {
        return aliIsStudentCertified;
    }

    public void setAliIsStudentCertified(String aliIsStudentCertified) {
        this.aliIsStudentCertified = aliIsStudentCertified;
    }

    public String getAliUserType() {
        return aliUserType;
    }

    public void setAliUserType(String aliUserType) {
        this.aliUserType = aliUserType;
    }

    public String getAliUserStatus() {
        return aliUserStatus;
    }

    public void setAliUserStatus(String aliUserStatus) {
        this.aliUserStatus = aliUserStatus;
    }

    public String getAliIsCertified() {
        return aliIsCertified;
    }

    public void setAliIsCertified(String aliIsCertified) {
        this.aliIsCertified = aliIsCertified;
    }
}
