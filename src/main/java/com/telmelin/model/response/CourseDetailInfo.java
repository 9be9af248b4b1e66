package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

public class CourseDetailInfo implements Serializable {

    private long id;
    private String title;
    /**
     * favorableCommentCount and numberOfParticipants are stored as given. Nothing here derives
     * them from the comments list, so they can differ from comments.size().
     */
    private int favorableCommentCount;
    private int numberOfParticipants;
    private String poster;
    private List<CommentInfo> comments;
    private String serveFor;
    private String description;
    private String sportsSuggestion;
    /**
     * This list holds GymSimpleInfoForCoach, a different element type from the GymNameInfo list in
     * CoursePostInfo, so the two gym lists cannot be assigned to each other.
     */
    private List<GymSimpleInfoForCoach> gyms;
    private List<TagCountInfo> tags;
    /**
     * v1Price and v2Price are strings, so they are neither parsed nor compared here. Callers that
     * need amounts must convert them and handle null.
     */
    private String v1Price;
    private String v2Price;
    /**
     * The max and min purchase counts are set independently. This class never checks that min is
     * at most max, and both read 0 when never set.
     */
    private int maxPurchaseTimes;
    private int minPurchaseTimes;
    private String coachRealName;
    /**
     * courseType2 is a bare int with no constants defined here, so any code that branches on it
     * must agree with whatever sets it.
     */
    private int courseType2;
    private String phoneNumber;

    public int getFavorableCommentCount() {
        return favorableCommentCount;
    }

    public void setFavorableCommentCount(int favorableCommentCount) {
        this.favorableCommentCount = favorableCommentCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(int numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public List<GymSimpleInfoForCoach> getGyms() {
        return gyms;
    }

    public void setGyms(List<GymSimpleInfoForCoach> gyms) {
        this.gyms = gyms;
    }

    public List<TagCountInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagCountInfo> tags) {
        this.tags = tags;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSportsSuggestion() {
        return sportsSuggestion;
    }

    public void setSportsSuggestion(String sportsSuggestion) {
        this.sportsSuggestion = sportsSuggestion;
    }

    public String getServeFor() {
        return serveFor;
    }

    public void setServeFor(String serveFor) {
        this.serveFor = serveFor;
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

    public String getCoachRealName() {
        return coachRealName;
    }

    public void setCoachRealName(String coachRealName) {
        this.coachRealName = coachRealName;
    }

    public int getCourseType2() {
        return courseType2;
    }

    public void setCourseType2(int courseType2) {
        this.courseType2 = courseType2;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // All eighteen fields appear, but not in declaration order: favorableCommentCount comes
        // before id. String fields are wrapped in single quotes while numbers and lists are not. A
        // null string therefore prints with its quotes; for example, an unset poster shows as
        // poster='null'.
        return "CourseDetailInfo{" + "favorableCommentCount=" + favorableCommentCount + ", id=" + id
                + ", numberOfParticipants=" + numberOfParticipants + ", poster='" + poster + '\'' + ", title='" + title
                + '\'' + ", comments=" + comments + ", gyms=" + gyms + ", tags=" + tags + ", serveFor='" + serveFor
                + '\'' + ", description='" + description + '\'' + ", sportsSuggestion='" + sportsSuggestion + '\''
                + ", v1Price='" + v1Price + '\'' + ", v2Price='" + v2Price + '\'' + ", maxPurchaseTimes="
                + maxPurchaseTimes + ", minPurchaseTimes=" + minPurchaseTimes + ", coachRealName='" + coachRealName
                + '\'' + ", courseType2=" + courseType2 + ", phoneNumber='" + phoneNumber + '\'' + '}';
    }
}
