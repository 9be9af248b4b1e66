/*
 * A tag a user may give a coach in a course comment.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class CoachTag implements Serializable {
    private long id;
    private String tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
