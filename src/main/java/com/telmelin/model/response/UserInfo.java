/*
 * The logged-in user's profile.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Every field except gymId is a String, amount and birthday included, so the class parses no
 * numbers or dates. No user id is held here.
 */
public class UserInfo implements Serializable {
    private String nickname;
    /**
     * applyForCoachStatus is text, not a boolean or a code constant, so checks against it compare
     * strings.
     */
    private String applyForCoachStatus;
    private String portrait;
    /**
     * gender is a String here while WechatInfo.sex is an int, so copying one into the other needs
     * an explicit mapping.
     */
    private String gender;
    private String birthday;
    private String phoneNumber;
    /**
     * aliUserId and wxUnionId are null when never set. Nothing here fills them from WechatInfo.
     */
    private String aliUserId;
    private String wxUnionId;
    /**
     * userType is display text. BackendRulesTest reads it from /platform/user/info and expects
     * 普通会员 before a card order is paid and 月卡 after.
     */
    private String userType;
    private String amount;
    private String cardDesc;
    /**
     * gymId is a long and stays 0 when no gym was set.
     */
    private long gymId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getApplyForCoachStatus() {
        return applyForCoachStatus;
    }

    public void setApplyForCoachStatus(String applyForCoachStatus) {
        this.applyForCoachStatus = applyForCoachStatus;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public long getGymId() {
        return gymId;
    }

    public void setGymId(long gymId) {
        this.gymId = gymId;
    }
}
