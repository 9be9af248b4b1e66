/*
 * A coach in lists (home page, gym detail, private coach search).
 */
package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Setters store values as given. ints default to 0, and Strings and the list default to null,
 * until they are set.
 */
public class CoachInfo implements Serializable {
    /**
     * coachId is the only id field here, so a list item has to pass it on to open the coach's
     * detail.
     */
    private long coachId;
    private String portrait;
    private String nickName;
    /**
     * favorableCommentRate, price and timeShow are text, kept as they were received. No number or
     * time parsing happens in this class.
     */
    private String favorableCommentRate;
    private String price;
    private String timeShow;
    /**
     * Stores the list reference that was passed, and getEffects returns that same list.
     */
    private List<String> effects;
    private int totalNumberOfClasses;
    /**
     * entirePeriod and gender are int codes that this class neither defines nor checks.
     * totalNumberOfClasses matches the int field of the same name in CoachDetailInfo.
     */
    private int entirePeriod;
    private int gender;

    public long getCoachId() {
        return coachId;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFavorableCommentRate() {
        return favorableCommentRate;
    }

    public void setFavorableCommentRate(String favorableCommentRate) {
        this.favorableCommentRate = favorableCommentRate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    public List<String> getEffects() {
        return effects;
    }

    public void setEffects(List<String> effects) {
        this.effects = effects;
    }

    public int getTotalNumberOfClasses() {
        return totalNumberOfClasses;
    }

    public void setTotalNumberOfClasses(int totalNumberOfClasses) {
        this.totalNumberOfClasses = totalNumberOfClasses;
    }

    public int getEntirePeriod() {
        return entirePeriod;
    }

    public void setEntirePeriod(int entirePeriod) {
        this.entirePeriod = entirePeriod;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
