/*
 * A course in the coach's own course list.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * A plain bean with no logic: each getter returns what its setter stored. price is kept as text,
 * so nothing here parses or rounds it. No serialVersionUID is declared, so Java serialization
 * derives one from the field layout.
 */
public class CourseInfoForCoach implements Serializable {
    private long id;
    private String poster;
    private String title;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
