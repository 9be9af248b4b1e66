package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

public class CoursePostInfo implements Serializable {

    /**
     * id is a primitive long, so an object built without setId carries 0 rather than null, and
     * callers cannot tell that apart from an explicit 0.
     */
    private long id;
    private String title;
    private String subtitle;
    private String poster;
    private String serveFor;
    private String sportsSuggestion;
    private String description;
    private String v1Price;
    private String v2Price;
    /**
     * The min and max purchase counts are independent ints with no ordering check. trainTimes is
     * likewise unchecked and reads 0 until set.
     */
    private int maxPurchaseTimes;
    private int minPurchaseTimes;
    private int trainTimes;
    private int courseType2;
    /**
     * beginDate and endDate are plain strings. No format is enforced and nothing checks that begin
     * precedes end, so parsing and comparison fall to the caller.
     */
    private String beginDate;
    private String endDate;
    private List<GymNameInfo> gyms;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getCourseType2() {
        return courseType2;
    }

    public void setCourseType2(int courseType2) {
        this.courseType2 = courseType2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMaxPurchaseTimes() {
        return maxPurchaseTimes;
    }

    public void setMaxPurchaseTimes(int maxPurchaseTimes) {
        this.maxPurchaseTimes = maxPurchaseTimes;
    }

    public int getMinPurchaseTimes() {
        return minPurchaseTimes;
    }

    public void setMinPurchaseTimes(int minPurchaseTimes) {
        this.minPurchaseTimes = minPurchaseTimes;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getServeFor() {
        return serveFor;
    }

    public void setServeFor(String serveFor) {
        this.serveFor = serveFor;
    }

    public String getSportsSuggestion() {
        return sportsSuggestion;
    }

    public void setSportsSuggestion(String sportsSuggestion) {
        this.sportsSuggestion = sportsSuggestion;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTrainTimes() {
        return trainTimes;
    }

    public void setTrainTimes(int trainTimes) {
        this.trainTimes = trainTimes;
    }

    public String getV1Price() {
        return v1Price;
    }

    public void setV1Price(String v1Price) {
        this.v1Price = v1Price;
    }

    public String getV2Price() {
        return v2Price;
    }

    public void setV2Price(String v2Price) {
        this.v2Price = v2Price;
    }

    public List<GymNameInfo> getGyms() {
        return gyms;
    }

    public void setGyms(List<GymNameInfo> gyms) {
        this.gyms = gyms;
    }
}
