/*
 * A coach's detail page: profile, rates, gyms, courses, tags and comments.
 */
package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike CoachInfo, this class stores no coach id, so code that needs the id has to keep it from
 * elsewhere. The list fields are null until set, and each getter returns the stored list itself,
 * so a change made through it changes this object.
 */
public class CoachDetailInfo implements Serializable {
    private String portrait;
    /**
     * certificateCount is a count stored as an int. qualifications, below, is free text, and
     * nothing here keeps the two consistent.
     */
    private int certificateCount;
    private String realName;
    private String nickName;
    /**
     * Kept as a String, the same as in CoachInfo, so it is shown as received and not computed
     * here.
     */
    private String favorableCommentRate;
    private int totalNumberOfClasses;
    private String description;
    private String qualifications;
    /**
     * Has the same List<String> type as CoachInfo.effects, so the two can share display code.
     */
    private List<String> effects;
    private List<GymNameInfo> gyms;
    private List<CourseSimpleInfo> courses;
    /**
     * Each list holds the element type that is declared for it. Nothing here sorts the lists or
     * limits their size.
     */
    private List<TagCountInfo> tags;
    /**
     * Holds CommentInfo entries, and their pics fields still need to be split before the pictures
     * are shown.
     */
    private List<CommentInfo> comments;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getCertificateCount() {
        return certificateCount;
    }

    public void setCertificateCount(int certificateCount) {
        this.certificateCount = certificateCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getTotalNumberOfClasses() {
        return totalNumberOfClasses;
    }

    public void setTotalNumberOfClasses(int totalNumberOfClasses) {
        this.totalNumberOfClasses = totalNumberOfClasses;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public List<String> getEffects() {
        return effects;
    }

    public void setEffects(List<String> effects) {
        this.effects = effects;
    }

    public List<GymNameInfo> getGyms() {
        return gyms;
    }

    public void setGyms(List<GymNameInfo> gyms) {
        this.gyms = gyms;
    }

    public List<CourseSimpleInfo> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseSimpleInfo> courses) {
        this.courses = courses;
    }

    public List<TagCountInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagCountInfo> tags) {
        this.tags = tags;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
    }
}
