/*
 * Carries the fields of a private class as plain values: dates and prices stay as strings, counts
 * and ids as numbers, and nothing is parsed, checked or derived. Each setter stores its argument
 * unchanged and the matching getter returns it, so callers can fill the object field by field and
 * read it back in any order, and toString renders the whole state. The class is Serializable but
 * declares no serialVersionUID, so its stream id is computed from the class shape and changes
 * whenever a field is added or removed.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class ClassPrivateRequest implements Serializable {

    /**
     * beginDate and endDate are held as text with no enforced format, and nothing compares them,
     * so an end date before the start date passes through unchanged.
     */
    private String beginDate;
    private int courseType2;
    private String description;
    private String endDate;
    private String gyms;
    private long id;
    /**
     * minPurchaseTimes and maxPurchaseTimes are stored independently, and nothing keeps the
     * minimum at or below the maximum.
     */
    private int maxPurchaseTimes;
    private int minPurchaseTimes;
    private String poster;
    private String serveFor;
    private String sportsSuggestion;
    private String subtitle;
    private String title;
    private long trainTimes;
    /**
     * Both prices are strings, so whatever decimal formatting the caller supplies is kept exactly
     * as given.
     */
    private String v1Price;
    private String v2Price;

    public String getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getCourseType2() {
        return this.courseType2;
    }

    public void setCourseType2(int courseType2) {
        this.courseType2 = courseType2;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGyms() {
        return this.gyms;
    }

    public void setGyms(String gyms) {
        this.gyms = gyms;
    }

    public int getMaxPurchaseTimes() {
        return this.maxPurchaseTimes;
    }

    public void setMaxPurchaseTimes(int maxPurchaseTimes) {
        this.maxPurchaseTimes = maxPurchaseTimes;
    }

    public int getMinPurchaseTimes() {
        return this.minPurchaseTimes;
    }

    public void setMinPurchaseTimes(int minPurchaseTimes) {
        this.minPurchaseTimes = minPurchaseTimes;
    }

    public String getPoster() {
        return this.poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getServeFor() {
        return this.serveFor;
    }

    public void setServeFor(String serveFor) {
        this.serveFor = serveFor;
    }

    public String getSportsSuggestion() {
        return this.sportsSuggestion;
    }

    public void setSportsSuggestion(String sportsSuggestion) {
        this.sportsSuggestion = sportsSuggestion;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTrainTimes() {
        return this.trainTimes;
    }

    public void setTrainTimes(long trainTimes) {
        this.trainTimes = trainTimes;
    }

    public String getV1Price() {
        return this.v1Price;
    }

    public void setV1Price(String v1Price) {
        this.v1Price = v1Price;
    }

    public String getV2Price() {
        return this.v2Price;
    }

    public void setV2Price(String v2Price) {
        this.v2Price = v2Price;
    }

    @Override
    public String toString() {
        // Strings are concatenated as they are, so a null field prints as the text null; a fresh
        // instance yields beginDate='null' and id=0. gyms, v1Price and v2Price are written without
        // the quotes the other strings get.
        return "ClassPrivateRequest{beginDate='" + this.beginDate + '\'' + ", courseType2=" + this.courseType2 + ", description='" + this.description + '\'' + ", endDate='" + this.endDate + '\'' + ", gyms=" + this.gyms + ", id=" + this.id + ", maxPurchaseTimes=" + this.maxPurchaseTimes + ", minPurchaseTimes=" + this.minPurchaseTimes + ", poster='" + this.poster + '\'' + ", serveFor='" + this.serveFor + '\'' + ", sportsSuggestion='" + this.sportsSuggestion + '\'' + ", subtitle='" + this.subtitle + '\'' + ", title='" + this.title + '\'' + ", trainTimes=" + this.trainTimes + ", v1Price=" + this.v1Price + ", v2Price=" + this.v2Price + '}';
    }
}
