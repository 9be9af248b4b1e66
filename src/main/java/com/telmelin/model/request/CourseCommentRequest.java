/*
 * Carries a review of a course: the course id, an overall star count, a coach satisfaction score,
 * tag and picture strings, and comment text. It is a plain holder whose setters keep values
 * unchanged, with no range checks on the two scores.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class CourseCommentRequest implements Serializable {

    /**
     * coachCommentTags is a single string, and this class never splits it into separate tags.
     */
    private String coachCommentTags;
    private int coachSatisfaction;
    private String comment;
    private long courseId;
    private String pics;
    private int totalStars;

    public String getCoachCommentTags() {
        return coachCommentTags;
    }

    public void setCoachCommentTags(String coachCommentTags) {
        this.coachCommentTags = coachCommentTags;
    }

    public int getCoachSatisfaction() {
        return coachSatisfaction;
    }

    public void setCoachSatisfaction(int coachSatisfaction) {
        this.coachSatisfaction = coachSatisfaction;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getTotalStars() {
        return totalStars;
    }

    public void setTotalStars(int totalStars) {
        this.totalStars = totalStars;
    }

    @Override
    public String toString() {
        // coachCommentTags is printed unquoted while comment and pics are quoted, so a null tag
        // string shows as coachCommentTags=null.
        return "CourseCommentRequest{" +
                "coachCommentTags=" + coachCommentTags +
                ", coachSatisfaction=" + coachSatisfaction +
                ", comment='" + comment + '\'' +
                ", courseId=" + courseId +
                ", pics='" + pics + '\'' +
                ", totalStars=" + totalStars +
                '}';
    }
}
