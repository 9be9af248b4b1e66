/*
 * A gym by id and name.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * The smallest gym form, with only id and fullName. id stays 0 and fullName null when never set.
 */
public class GymNameInfo implements Serializable {
    private long id;
    private String fullName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
