/*
 * A course in short form (coach detail, course list).
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Holds the same id, poster, title and price fields as CourseInfoForCoach, plus subtitle. The two
 * are separate classes, so a change to one is not seen in the other. Text fields stay null when
 * never set, and id stays 0.
 */
public class CourseSimpleInfo implements Serializable {
    private long id;
    private String poster;
    private String title;
    private String subtitle;
    private String price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
