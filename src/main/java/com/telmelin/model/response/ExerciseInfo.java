/*
 * A kind of exercise the user may pick as an interest; resId is the local picture.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class ExerciseInfo implements Serializable {
    private long id;
    private String name;
    private String url;
    /**
     * resId is an int, so an unset value is 0 rather than null. url is a separate String, so an
     * address and a local picture can both be held at once.
     */
    private int resId;
    /**
     * select starts false and changes only through setSelect; nothing here toggles it.
     */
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
