/*
 * A course shown on the home page and the gym detail.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * courseId is the only id. title, nickName and timeShow are shown as text exactly as received.
 * nickName and timeShow have the same names and String types as in CoachInfo.
 */
public class CourseHomeInfo implements Serializable {
    private long courseId;
    private String title;
    private String nickName;
    private String timeShow;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }
}
