/*
 * A comment on a gym or course; pics holds the picture URLs joined by commas.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Values are stored as given. id and totalStars read 0 until set, and the String fields read null.
 */
public class CommentInfo implements Serializable {
    private long id;
    /**
     * creationTime is kept as text and is not parsed into a date here.
     */
    private String creationTime;
    private String portrait;
    private String nickname;
    private String comment;
    /**
     * A single String that nothing in this class splits. It stays null until setPics is called, so
     * a caller that splits it has to handle null.
     */
    private String pics;
    /**
     * No range check is made, so any int can be stored.
     */
    private int totalStars;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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
}
