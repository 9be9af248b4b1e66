/*
 * One choice of the coach application lists (id types, effects, courses, ways of hearing of us);
 * select marks it picked on screen.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class BaseInfo implements Serializable {
    private long id;
    private String name;
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
